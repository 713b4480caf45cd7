/*
 * Response type extending HttpData carrying one User in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.User;

public class XUser extends HttpData {
    public User result;
}

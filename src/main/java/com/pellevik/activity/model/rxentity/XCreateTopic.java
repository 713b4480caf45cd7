/*
 * Response type extending HttpData that carries one Topic in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Topic;

public class XCreateTopic extends HttpData {
    public Topic result;
}

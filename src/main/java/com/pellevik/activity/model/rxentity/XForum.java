/*
 * Response type extending HttpData carrying one Forum in the public forum field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Forum;

public class XForum extends HttpData {
    public Forum forum;
}

/*
 * Response type extending HttpData carrying one Topic in the public topic field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Topic;

public class XTopicDetail extends HttpData {
    public Topic topic;
}

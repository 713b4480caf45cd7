/*
 * Response type extending HttpData with a Topic topiclist and a boxed totalcount that may be null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Topic;

import java.util.List;

public class XTopics extends HttpData {
    public Integer totalcount;
    public List<Topic> topiclist;
}

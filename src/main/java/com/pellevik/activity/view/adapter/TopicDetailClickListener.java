/*
 * Turns a tap on the header's share button into TopicDetailAdapter.onTopicClick for the Topic
 * captured at bind time, which reaches the listener's onTopicSelected when one is set.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Topic;

final class TopicDetailClickListener implements View.OnClickListener {
    private final TopicDetailAdapter owner;
    private final Topic topic;

    private TopicDetailClickListener(TopicDetailAdapter owner, Topic topic) {
        this.owner = owner;
        this.topic = topic;
    }

    public static View.OnClickListener create(TopicDetailAdapter owner, Topic topic) {
        return new TopicDetailClickListener(owner, topic);
    }

    @Override
    public void onClick(View view) {
        owner.onTopicClick(topic, view);
    }
}

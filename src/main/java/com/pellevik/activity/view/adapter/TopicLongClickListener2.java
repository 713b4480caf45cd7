/*
 * Turns a long press on a topic row into TopicListAdapter.dispatchTopicLongClick for the captured
 * Topic. The boolean that comes back tells Android whether the press was consumed.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Topic;

final class TopicLongClickListener2 implements View.OnLongClickListener {
    private final TopicListAdapter owner;
    private final Topic topic;

    private TopicLongClickListener2(TopicListAdapter owner, Topic topic) {
        this.owner = owner;
        this.topic = topic;
    }

    public static View.OnLongClickListener create(TopicListAdapter owner, Topic topic) {
        return new TopicLongClickListener2(owner, topic);
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.dispatchTopicLongClick(topic, view);
    }
}

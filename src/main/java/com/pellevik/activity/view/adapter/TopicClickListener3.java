/*
 * Turns a tap on a topic row into TopicListAdapter.openTopicDetail for the Topic captured when the
 * listener was made.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Topic;

final class TopicClickListener3 implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Topic topic;

    private TopicClickListener3(TopicListAdapter owner, Topic topic) {
        this.owner = owner;
        this.topic = topic;
    }

    /**
     * The adapter makes a new one on every bind, so a recycled row opens its current topic.
     */
    public static View.OnClickListener create(TopicListAdapter owner, Topic topic) {
        return new TopicClickListener3(owner, topic);
    }

    @Override
    public void onClick(View view) {
        owner.openTopicDetail(topic, view);
    }
}

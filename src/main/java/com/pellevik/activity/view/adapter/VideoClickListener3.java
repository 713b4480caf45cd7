/*
 * Turns a tap on the header's video thumbnail into TopicDetailAdapter.playVideo for the Topic
 * captured at bind time, which starts the player with that topic's video path.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Topic;

final class VideoClickListener3 implements View.OnClickListener {
    private final TopicDetailAdapter owner;
    private final Topic topic;

    private VideoClickListener3(TopicDetailAdapter owner, Topic topic) {
        this.owner = owner;
        this.topic = topic;
    }

    public static View.OnClickListener create(TopicDetailAdapter owner, Topic topic) {
        return new VideoClickListener3(owner, topic);
    }

    @Override
    public void onClick(View view) {
        owner.playVideo(topic, view);
    }
}

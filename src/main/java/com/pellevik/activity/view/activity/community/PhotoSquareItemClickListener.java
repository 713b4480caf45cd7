package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.view.adapter.TopicListAdapter;

/**
 * Passes a topic's id and its author's user id from the list adapter to onDeleteRequested on
 * PhotoSquareActivity.
 */
final class PhotoSquareItemClickListener implements TopicListAdapter.OnTopicActionListener {
    private final PhotoSquareActivity owner;

    private PhotoSquareItemClickListener(PhotoSquareActivity owner) {
        this.owner = owner;
    }

    public static TopicListAdapter.OnTopicActionListener create(PhotoSquareActivity owner) {
        return new PhotoSquareItemClickListener(owner);
    }

    @Override
    public void onTopicAction(String id, String title) {
        owner.onDeleteRequested(id, title);
    }
}

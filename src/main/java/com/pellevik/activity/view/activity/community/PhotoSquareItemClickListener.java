package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.view.adapter.TopicListAdapter;

/**
 * Passes a topic's id and title from the list adapter to onDeleteRequested on
 * PhotoSquareActivity$1.
 */
final class PhotoSquareItemClickListener implements TopicListAdapter.OnTopicActionListener {
    private final PhotoSquareActivity$1 owner;

    private PhotoSquareItemClickListener(PhotoSquareActivity$1 owner) {
        this.owner = owner;
    }

    public static TopicListAdapter.OnTopicActionListener create(PhotoSquareActivity$1 owner) {
        return new PhotoSquareItemClickListener(owner);
    }

    @Override
    public void onTopicAction(String id, String title) {
        owner.onDeleteRequested(id, title);
    }
}

package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.view.adapter.TopicListAdapter;

/**
 * Passes a topic's id and its author's user id from the list adapter to onDeleteRequested on
 * BBSActivity.
 */
final class BbsItemClickListener implements TopicListAdapter.OnTopicActionListener {
    private final BBSActivity owner;

    private BbsItemClickListener(BBSActivity owner) {
        this.owner = owner;
    }

    public static TopicListAdapter.OnTopicActionListener create(BBSActivity owner) {
        return new BbsItemClickListener(owner);
    }

    @Override
    public void onTopicAction(String id, String title) {
        owner.onDeleteRequested(id, title);
    }
}

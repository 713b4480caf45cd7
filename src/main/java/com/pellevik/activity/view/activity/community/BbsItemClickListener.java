package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.view.adapter.TopicListAdapter;

/**
 * Passes a topic's id and title from the list adapter to onDeleteRequested on BBSActivity$1.
 */
final class BbsItemClickListener implements TopicListAdapter.OnTopicActionListener {
    private final BBSActivity$1 owner;

    private BbsItemClickListener(BBSActivity$1 owner) {
        this.owner = owner;
    }

    public static TopicListAdapter.OnTopicActionListener create(BBSActivity$1 owner) {
        return new BbsItemClickListener(owner);
    }

    @Override
    public void onTopicAction(String id, String title) {
        owner.onDeleteRequested(id, title);
    }
}

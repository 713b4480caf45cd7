/*
 * Sends a click to TopicDetailAdapter.onRefreshClick, which calls the adapter's
 * OnTopicDetailListener.onRefresh only when a listener is set; the adapter puts it on its praise
 * button.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private final TopicDetailAdapter owner;

    private RefreshClickListener(TopicDetailAdapter owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TopicDetailAdapter owner) {
        return new RefreshClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onRefreshClick(view);
    }
}

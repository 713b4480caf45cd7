/*
 * Swipe-refresh listener that forwards each pull direction unchanged to
 * TopicDetailActivity.onRefresh, which resets paging on a top pull; setupListeners installs it on
 * the refresh layout.
 */
package com.pellevik.activity.view.activity.community;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class TopicDetailRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final TopicDetailActivity activity;

    private TopicDetailRefreshListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(TopicDetailActivity activity) {
        return new TopicDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // There is no direction check here; onRefresh decides between a top and a bottom pull.
        activity.onRefresh(direction);
    }
}

/*
 * Connects a SwipyRefreshLayout on the notice detail screen to NoticeDetailActivity.refreshList.
 * That call is the only work done on each refresh gesture.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Forwards SwipyRefreshLayout refreshes to activity.refreshList(direction).
 */
final class NoticeDetailRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final NoticeDetailActivity activity;

    private NoticeDetailRefreshListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(NoticeDetailActivity activity) {
        return new NoticeDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The direction is passed unchanged, so any difference between a top pull and a bottom
        // pull is handled in refreshList.
        activity.refreshList(direction);
    }
}

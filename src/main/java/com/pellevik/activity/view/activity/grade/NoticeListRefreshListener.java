/*
 * Forwards each SwipyRefreshLayout refresh on the notice list to NoticeListActivity.onRefresh,
 * passing the pull direction along.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class NoticeListRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final NoticeListActivity activity;

    private NoticeListRefreshListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(NoticeListActivity activity) {
        return new NoticeListRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // This calls the activity's own onRefresh, not this listener's method, so the call does
        // not recurse.
        activity.onRefresh(direction);
    }
}

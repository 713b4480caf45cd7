/*
 * Bridges SwipyRefreshLayout's pull-to-refresh callback to AttendanceSearchActivity. The activity
 * obtains the listener from the factory and installs it on its layout, and each swipe then runs
 * the activity's handleRefresh, which owns all refresh logic.
 */
package com.pellevik.activity.view.activity.attendance;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Pull-to-refresh handler for the search results. It passes the swipe direction unchanged to the
 * activity's handleRefresh.
 */
final class AttendanceSearchRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * The target activity, assigned once in the constructor, so each listener instance serves only
     * one search screen.
     */
    private final AttendanceSearchActivity activity;

    private AttendanceSearchRefreshListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        activity.handleRefresh(swipyRefreshLayoutDirection);
    }
}

/*
 * Bridges SwipyRefreshLayout's pull-to-refresh callback to AttendanceListActivity. The activity
 * gets a listener from the static factory and installs it, and the layout then calls onRefresh on
 * each swipe, sending control straight back into the activity.
 */
package com.pellevik.activity.view.activity.attendance;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Pull-to-refresh handler for the attendance list. It passes the swipe direction unchanged to the
 * activity's handleRefresh.
 */
final class AttendanceListRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * The activity that every refresh is sent to, fixed at construction, so each listener serves
     * exactly one activity.
     */
    private final AttendanceListActivity activity;

    private AttendanceListRefreshListener(AttendanceListActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(AttendanceListActivity activity) {
        return new AttendanceListRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        activity.handleRefresh(swipyRefreshLayoutDirection);
    }
}

/*
 * Bridges SwipyRefreshLayout's pull-to-refresh callback to AttendancePeopleActivity. The activity
 * builds its listener through the static factory and hands it to the layout, and each swipe's
 * onRefresh then runs the activity's own handleRefresh.
 */
package com.pellevik.activity.view.activity.attendance;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Pull-to-refresh handler for the people list. It passes the swipe direction unchanged to that
 * activity's handleRefresh.
 */
final class AttendancePeopleRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * The target activity, set once in the private constructor; the listener holds no other state.
     */
    private final AttendancePeopleActivity activity;

    private AttendancePeopleRefreshListener(AttendancePeopleActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(AttendancePeopleActivity activity) {
        return new AttendancePeopleRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        activity.handleRefresh(swipyRefreshLayoutDirection);
    }
}

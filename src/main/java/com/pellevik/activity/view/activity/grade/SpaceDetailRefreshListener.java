/*
 * Routes swipe refreshes to the static SpaceDetailActivity.onRefresh, passing the activity
 * captured at creation and the swipe direction, so the static method works on that one activity.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


final class SpaceDetailRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final SpaceDetailActivity activity;

    private SpaceDetailRefreshListener(SpaceDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(SpaceDetailActivity activity) {
        return new SpaceDetailRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // Because the call is static, the activity has to be passed in as an argument rather than
        // used as the receiver.
        SpaceDetailActivity.onRefresh(this.activity, swipyRefreshLayoutDirection);
    }
}

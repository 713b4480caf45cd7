/*
 * Forwards each swipe refresh from a SwipyRefreshLayout to the space activity's refreshSpaces,
 * passing the swipe direction through unchanged so the activity decides what to reload.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


final class SpaceRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final SpaceActivity activity;

    private SpaceRefreshListener(SpaceActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get one.
     */
    public static SwipyRefreshLayout.OnRefreshListener create(SpaceActivity activity) {
        return new SpaceRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        this.activity.refreshSpaces(swipyRefreshLayoutDirection);
    }
}

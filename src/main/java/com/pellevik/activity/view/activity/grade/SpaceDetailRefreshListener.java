package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each swipe refresh, with its direction, to onSwipeRefresh; this listener does no
 * filtering, so pulls from either enabled end arrive.
 */
final class SpaceDetailRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final SpaceDetailActivity activity;

    private SpaceDetailRefreshListener(SpaceDetailActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(SpaceDetailActivity activity) {
        return new SpaceDetailRefreshListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        this.activity.onSwipeRefresh(swipyRefreshLayoutDirection);
    }
}

/*
 * Forwards SwipyRefreshLayout refreshes from either edge to PsychologyRoomActivity.onSwipeRefresh,
 * passing the swipe direction. That method reads the direction to reset or keep the page;
 * instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class RoomSwipeListener implements SwipyRefreshLayout.OnRefreshListener {

    private final PsychologyRoomActivity activity;

    private RoomSwipeListener(PsychologyRoomActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(PsychologyRoomActivity activity) {
        return new RoomSwipeListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        activity.onSwipeRefresh(swipyRefreshLayoutDirection);
    }
}

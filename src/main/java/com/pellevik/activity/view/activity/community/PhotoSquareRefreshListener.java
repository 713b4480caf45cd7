/*
 * Swipe-refresh listener that forwards each pull direction to PhotoSquareActivity.refresh.
 */
package com.pellevik.activity.view.activity.community;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class PhotoSquareRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final PhotoSquareActivity activity;

    private PhotoSquareRefreshListener(PhotoSquareActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so callers outside the class get an instance here; each call
     * returns a new one bound to the given activity.
     */
    public static SwipyRefreshLayout.OnRefreshListener create(PhotoSquareActivity activity) {
        return new PhotoSquareRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        activity.refresh(direction);
    }
}

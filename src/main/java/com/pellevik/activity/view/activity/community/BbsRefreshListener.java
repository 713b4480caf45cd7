/*
 * Pull-to-refresh listener that forwards each swipe direction to BBSActivity.refresh without
 * looking at it.
 */
package com.pellevik.activity.view.activity.community;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class BbsRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final BBSActivity activity;

    private BbsRefreshListener(BBSActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener bound to the given activity; the constructor is private, so
     * callers outside the class use this factory.
     */
    public static SwipyRefreshLayout.OnRefreshListener create(BBSActivity activity) {
        return new BbsRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        activity.refresh(direction);
    }
}

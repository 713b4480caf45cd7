/*
 * Connects a SwipyRefreshLayout to IntegrationListActivity: each refresh event is passed to the
 * activity's onRefresh on the instance given to create, with no handling of its own.
 */
package com.pellevik.activity.view.activity.mine;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class IntegrationListRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final IntegrationListActivity activity;

    private IntegrationListRefreshListener(IntegrationListActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(IntegrationListActivity activity) {
        return new IntegrationListRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // The direction value reported by the library arrives unchanged, so the activity's
        // onRefresh can treat swipes from either end differently.
        activity.onRefresh(swipyRefreshLayoutDirection);
    }
}

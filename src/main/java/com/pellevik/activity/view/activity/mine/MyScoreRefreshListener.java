/*
 * Connects a SwipyRefreshLayout to MyScoreActivity by passing each refresh event to the activity's
 * onRefresh on the instance given to create.
 */
package com.pellevik.activity.view.activity.mine;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class MyScoreRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final MyScoreActivity activity;

    private MyScoreRefreshListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(MyScoreActivity activity) {
        return new MyScoreRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // The swipe direction is forwarded as reported, so the activity's onRefresh decides how to
        // react for each end of the list.
        activity.onRefresh(swipyRefreshLayoutDirection);
    }
}

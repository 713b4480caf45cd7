/*
 * Forwards each swipe refresh from the layout to the vote activity's onSwipeRefresh, passing the
 * swipe direction through unchanged.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


final class VoteRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final VoteActivity activity;

    private VoteRefreshListener(VoteActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(VoteActivity activity) {
        return new VoteRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // The direction tells the activity whether the pull came from the top or the bottom of the
        // list.
        this.activity.onSwipeRefresh(swipyRefreshLayoutDirection);
    }
}

/*
 * Connects SwipyRefreshLayout pull gestures to the static ExamineListActivity.loadList, passing
 * the activity bound at creation and the refresh direction.
 */
package com.pellevik.activity.view.activity.examine;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class ExamineListSwipeListener implements SwipyRefreshLayout.OnRefreshListener {

    private final ExamineListActivity activity;

    private ExamineListSwipeListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(ExamineListActivity activity) {
        return new ExamineListSwipeListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The SwipyRefreshLayoutDirection is forwarded as is, so loadList gets the side the pull
        // came from; this listener does not branch on it.
        ExamineListActivity.loadList(activity, direction);
    }
}

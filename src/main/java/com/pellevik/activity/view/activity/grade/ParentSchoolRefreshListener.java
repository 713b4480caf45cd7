/*
 * Forwards pull events from a SwipyRefreshLayout to the static ParentSchoolActivity.onRefresh. The
 * swipe direction is kept so the activity can tell a top pull from a bottom pull.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class ParentSchoolRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final ParentSchoolActivity activity;

    private ParentSchoolRefreshListener(ParentSchoolActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(ParentSchoolActivity activity) {
        return new ParentSchoolRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // No direction is filtered here, so every refresh event reaches the activity.
        ParentSchoolActivity.onRefresh(activity, direction);
    }
}

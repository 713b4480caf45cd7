/*
 * Bridges the pull gesture of SwipyRefreshLayout to FamilyMeetingActivity.onRefresh. It passes
 * along the SwipyRefreshLayoutDirection the layout reports, which tells a top pull from a bottom
 * pull. Its only state is the activity reference given to create.
 */
package com.pellevik.activity.view.activity.message;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class FamilyMeetingRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final FamilyMeetingActivity activity;

    private FamilyMeetingRefreshListener(FamilyMeetingActivity familyMeetingActivity) {
        this.activity = familyMeetingActivity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(FamilyMeetingActivity familyMeetingActivity) {
        return new FamilyMeetingRefreshListener(familyMeetingActivity);
    }

    @java.lang.Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        activity.onRefresh(swipyRefreshLayoutDirection);
    }
}

/*
 * Completion hook for a network request. When onRequestFinished fires, it tells
 * FamilyMeetingActivity to stop its refresh indicator through stopRefreshing. Instances are built
 * only through create.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.network.CompleteCallback;

final class FamilyMeetingCallback implements CompleteCallback {
    private final FamilyMeetingActivity activity;

    private FamilyMeetingCallback(FamilyMeetingActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(FamilyMeetingActivity activity) {
        return new FamilyMeetingCallback(activity);
    }

    @java.lang.Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}

/*
 * Sends every click on its view to FamilyMeetingActivity.onBackClick with that view. Instances are
 * made only through create, since the constructor is private.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class FamilyMeetingClickListener implements View.OnClickListener {
    private final FamilyMeetingActivity activity;

    private FamilyMeetingClickListener(FamilyMeetingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FamilyMeetingActivity activity) {
        return new FamilyMeetingClickListener(activity);
    }

    @java.lang.Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

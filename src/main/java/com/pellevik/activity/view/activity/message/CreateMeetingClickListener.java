/*
 * Routes each click on its view to CreateMeetingActivity.onBackClick with the clicked view. The
 * private constructor means instances are built only through the static create factory.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class CreateMeetingClickListener implements View.OnClickListener {
    private final CreateMeetingActivity activity;

    private CreateMeetingClickListener(CreateMeetingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CreateMeetingActivity activity) {
        return new CreateMeetingClickListener(activity);
    }

    @java.lang.Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

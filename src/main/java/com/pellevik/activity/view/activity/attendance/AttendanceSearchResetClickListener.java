package com.pellevik.activity.view.activity.attendance;

import android.view.View;

/**
 * Forwards taps on the reset control to the search activity's showStartDatePicker. Build
 * instances only through create().
 */
final class AttendanceSearchResetClickListener implements View.OnClickListener {

    private final AttendanceSearchActivity activity;

    private AttendanceSearchResetClickListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchResetClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showStartDatePicker(view);
    }
}

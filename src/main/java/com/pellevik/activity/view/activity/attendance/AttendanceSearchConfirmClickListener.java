package com.pellevik.activity.view.activity.attendance;

import android.view.View;

/**
 * Forwards taps on the confirm control to the search activity's onBackClick. Build instances
 * only through create().
 */
final class AttendanceSearchConfirmClickListener implements View.OnClickListener {

    private final AttendanceSearchActivity activity;

    private AttendanceSearchConfirmClickListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

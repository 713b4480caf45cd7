package com.pellevik.activity.view.activity.attendance;

import android.view.View;

/**
 * Forwards taps to the detail activity's onBackClick. Instances come only from create(), and
 * each holds one activity.
 */
final class AttendanceDetailClickListener implements View.OnClickListener {

    private final AttendanceDetailActivity activity;

    private AttendanceDetailClickListener(AttendanceDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AttendanceDetailActivity activity) {
        return new AttendanceDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

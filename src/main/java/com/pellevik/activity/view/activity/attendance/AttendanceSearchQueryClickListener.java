package com.pellevik.activity.view.activity.attendance;

import android.view.View;

/**
 * Forwards taps on the query control to the search activity's search. Build instances only
 * through create().
 */
final class AttendanceSearchQueryClickListener implements View.OnClickListener {

    private final AttendanceSearchActivity activity;

    private AttendanceSearchQueryClickListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchQueryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.search(view);
    }
}

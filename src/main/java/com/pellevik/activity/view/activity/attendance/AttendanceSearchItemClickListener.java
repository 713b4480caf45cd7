/*
 * Connects the search activity's result list to its openSign handler. The activity builds the
 * listener through create and installs it on the list, and every tap then calls back into that
 * same activity.
 */
package com.pellevik.activity.view.activity.attendance;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards result-list item clicks, with position and id unchanged, to the search activity's
 * openSign.
 */
final class AttendanceSearchItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The target activity, fixed at construction; one listener belongs to one search screen.
     */
    private final AttendanceSearchActivity activity;

    private AttendanceSearchItemClickListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.openSign(adapterView, view, position, id);
    }
}

package com.pellevik.activity.view.activity.attendance;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holds no state or activity reference, so one shared instance serves every list. Clicks go to the
 * static onItemClick.
 */
final class AttendancePeopleItemClickListener implements AdapterView.OnItemClickListener {

    private static final AttendancePeopleItemClickListener INSTANCE = new AttendancePeopleItemClickListener();

    private AttendancePeopleItemClickListener() {
    }

    public static AdapterView.OnItemClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AttendancePeopleActivity.onItemClick(adapterView, view, position, id);
    }
}

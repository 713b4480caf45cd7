/*
 * Forwards list item clicks unchanged to FamilyMeetingActivity.onItemClick: the adapter view, the
 * clicked row view, its position and its row id. No item list is captured here; only the click
 * arguments are passed on.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;
import android.widget.AdapterView;

final class FamilyMeetingItemClickListener implements AdapterView.OnItemClickListener {
    private final FamilyMeetingActivity activity;

    private FamilyMeetingItemClickListener(FamilyMeetingActivity familyMeetingActivity) {
        this.activity = familyMeetingActivity;
    }

    public static AdapterView.OnItemClickListener create(FamilyMeetingActivity familyMeetingActivity) {
        return new FamilyMeetingItemClickListener(familyMeetingActivity);
    }

    @java.lang.Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        activity.onItemClick(adapterView, view, i, j);
    }
}

/*
 * Turns a CompoundButton checked change into a call to GroupMembersActivity.onSelectAllChanged,
 * forwarding the held activity, the button and its new checked state.
 */
package com.pellevik.activity.view.activity.message;

import android.widget.CompoundButton;

final class GroupMembersCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final GroupMembersActivity activity;

    private GroupMembersCheckedChangeListener(GroupMembersActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(GroupMembersActivity activity) {
        return new GroupMembersCheckedChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton calls this for user taps and for setChecked calls alike, whenever the
        // checked state actually changes.
        GroupMembersActivity.onSelectAllChanged(activity, buttonView, isChecked);
    }
}

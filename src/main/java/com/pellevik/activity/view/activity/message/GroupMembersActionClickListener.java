/*
 * Adapts a View click into a call to GroupMembersActivity.confirmSelection, passing on the
 * activity held since create and the clicked view unchanged.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class GroupMembersActionClickListener implements View.OnClickListener {
    private final GroupMembersActivity activity;

    private GroupMembersActionClickListener(GroupMembersActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static View.OnClickListener create(GroupMembersActivity activity) {
        return new GroupMembersActionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GroupMembersActivity.confirmSelection(activity, view);
    }
}

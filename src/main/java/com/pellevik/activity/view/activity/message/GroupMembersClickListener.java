/*
 * Routes a View click to GroupMembersActivity.onBackClick with the activity given to create; the
 * listener holds nothing else.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class GroupMembersClickListener implements View.OnClickListener {
    private final GroupMembersActivity activity;

    private GroupMembersClickListener(GroupMembersActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static View.OnClickListener create(GroupMembersActivity activity) {
        return new GroupMembersClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GroupMembersActivity.onBackClick(activity, view);
    }
}

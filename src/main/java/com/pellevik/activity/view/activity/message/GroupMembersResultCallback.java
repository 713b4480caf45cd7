/*
 * Receives a BaseAddressPresenter.SelectionCallback result and hands it, cast to a raw List,
 * together with the message, to GroupMembersActivity.showMembers for the held activity.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.List;

final class GroupMembersResultCallback implements BaseAddressPresenter.SelectionCallback {
    private final GroupMembersActivity activity;

    private GroupMembersResultCallback(GroupMembersActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(GroupMembersActivity activity) {
        return new GroupMembersResultCallback(activity);
    }

    @Override
    public void onResult(Object result, String message) {
        // The unchecked cast lets null through but throws ClassCastException if the presenter
        // passes any result that is not a List.
        GroupMembersActivity.showMembers(activity, (List) result, message);
    }
}

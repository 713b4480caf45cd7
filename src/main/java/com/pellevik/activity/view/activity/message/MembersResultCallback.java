/*
 * Adapts a BaseAddressPresenter.SelectionCallback result into MembersActivity.showMembers, casting
 * the result to a raw List and passing the message along for the activity captured by create.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.List;

final class MembersResultCallback implements BaseAddressPresenter.SelectionCallback {
    private final MembersActivity activity;

    private MembersResultCallback(MembersActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(MembersActivity activity) {
        return new MembersResultCallback(activity);
    }

    @Override
    public void onResult(Object result, String message) {
        // A null result passes the cast; a result that is not a List throws ClassCastException
        // here.
        MembersActivity.showMembers(activity, (List) result, message);
    }
}

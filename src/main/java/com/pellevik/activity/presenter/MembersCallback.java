/*
 * Routes a member list reply into MemberPresenter: each result is cast to XMembers and given to
 * onMembersLoaded, which forwards userlist to the registered callback; other types throw
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XMembers;
import com.pellevik.activity.network.ResultCallback;

final class MembersCallback implements ResultCallback {
    private final MemberPresenter presenter;

    private MembersCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(MemberPresenter presenter) {
        return new MembersCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.onMembersLoaded((XMembers) result);
    }
}

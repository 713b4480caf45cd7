/*
 * Routes the user info response to UserInfoPresenter. onResult casts the untyped result to XUser
 * and calls handleUser, which passes the user to the view.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.network.ResultCallback;

final class UserInfoCallback implements ResultCallback {

    private final UserInfoPresenter presenter;

    private UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(UserInfoPresenter presenter) {
        return new UserInfoCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleUser((XUser) o);
    }
}

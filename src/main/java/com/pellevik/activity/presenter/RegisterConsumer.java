/*
 * Sends registration responses to RegisterPresenter.onUserResult after casting them to XUser.
 * create is its only factory.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.network.ResultCallback;

final class RegisterConsumer implements ResultCallback {

    private final RegisterPresenter presenter;

    private RegisterConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(RegisterPresenter presenter) {
        return new RegisterConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // Throws ClassCastException if handed any other type.
        presenter.onUserResult((XUser) t);
    }
}

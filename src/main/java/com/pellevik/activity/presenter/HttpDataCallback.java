/*
 * Routes a password-update response to ForgetPasswordPresenter by casting it to HttpData and
 * calling the static onPasswordUpdatedStatic. The held presenter is passed explicitly because the
 * target is called as a static method.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class HttpDataCallback implements ResultCallback {

    private final ForgetPasswordPresenter presenter;

    private HttpDataCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ForgetPasswordPresenter presenter) {
        return new HttpDataCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        ForgetPasswordPresenter.onPasswordUpdatedStatic(presenter, (HttpData) obj);
    }
}

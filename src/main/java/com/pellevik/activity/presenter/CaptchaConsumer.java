/*
 * Passes verification-code responses to RegisterPresenter. Instances come only from create, and
 * onResult casts each result to XVerifyCode for onCaptchaResult.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.network.ResultCallback;

final class CaptchaConsumer implements ResultCallback {

    private final RegisterPresenter presenter;

    private CaptchaConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(RegisterPresenter presenter) {
        return new CaptchaConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // A result of another type throws ClassCastException.
        presenter.onCaptchaResult((XVerifyCode) t);
    }
}

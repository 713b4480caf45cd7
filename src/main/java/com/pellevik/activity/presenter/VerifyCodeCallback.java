/*
 * Routes a verification-code response to ForgetPasswordPresenter by casting it to XVerifyCode and
 * calling the static onVerifyCodeLoadedStatic. The held presenter is passed as its first argument
 * because the target is static.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.network.ResultCallback;

final class VerifyCodeCallback implements ResultCallback {

    private final ForgetPasswordPresenter presenter;

    private VerifyCodeCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ForgetPasswordPresenter presenter) {
        return new VerifyCodeCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        ForgetPasswordPresenter.onVerifyCodeLoadedStatic(presenter, (XVerifyCode) obj);
    }
}

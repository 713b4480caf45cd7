/*
 * Adapts the untyped ResultCallback to ApprovePresenter2: create wraps a presenter, and each
 * result is cast to HttpData and passed to handleResult; another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class ApproveCallback implements ResultCallback {
    private final ApprovePresenter2 presenter;

    private ApproveCallback(ApprovePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApprovePresenter2 presenter) {
        return new ApproveCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.handleResult((HttpData) result);
    }
}

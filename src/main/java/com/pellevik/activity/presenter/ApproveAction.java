/*
 * Routes the outcome of an approval submission to ApproveApplyPresenter.onApproveResult after
 * casting it to HttpData. A result of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class ApproveAction implements ResultCallback {
    private final ApproveApplyPresenter presenter;

    private ApproveAction(ApproveApplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(ApproveApplyPresenter presenter) {
        return new ApproveAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onApproveResult((HttpData) o);
    }
}

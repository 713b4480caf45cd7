/*
 * Adapts a network result for ApproveTypePresenter: the untyped result is cast to XExamineTypes
 * and passed through the presenter's static hook to its private notifyResult.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.network.ResultCallback;

final class ApproveTypeCallback implements ResultCallback {

    private final ApproveTypePresenter presenter;

    private ApproveTypeCallback(ApproveTypePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApproveTypePresenter presenter) {
        return new ApproveTypeCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type fails this cast with a ClassCastException.
        ApproveTypePresenter.notifyResultStatic(presenter, (XExamineTypes) result);
    }
}

/*
 * Casts an untyped network result to HttpData and passes it to the handleResult method of the
 * ApproveDetailPresenter given at creation.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class ReceiverResultCallback implements ResultCallback {

    private final ApproveDetailPresenter presenter;

    private ReceiverResultCallback(ApproveDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApproveDetailPresenter presenter) {
        return new ReceiverResultCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type throws a ClassCastException here.
        presenter.handleResult((HttpData) result);
    }
}

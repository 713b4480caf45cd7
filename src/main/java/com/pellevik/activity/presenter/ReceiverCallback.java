/*
 * Routes a receiver list response to ReceiverPresenter2. onResult casts the untyped result to
 * XReceivers and calls onReceiversLoaded, and a result of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XReceivers;
import com.pellevik.activity.network.ResultCallback;

final class ReceiverCallback implements ResultCallback {

    private final ReceiverPresenter2 presenter;

    private ReceiverCallback(ReceiverPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(ReceiverPresenter2 presenter) {
        return new ReceiverCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onReceiversLoaded((XReceivers) o);
    }
}

/*
 * Routes untyped results to ReceiverPresenter2.onUpdateResult after casting them to HttpData. The
 * private constructor leaves create as the only factory.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class HttpDataConsumer implements ResultCallback {

    private final ReceiverPresenter2 presenter;

    private HttpDataConsumer(ReceiverPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ReceiverPresenter2 presenter) {
        return new HttpDataConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // Throws ClassCastException for any other result type.
        presenter.onUpdateResult((HttpData) t);
    }
}

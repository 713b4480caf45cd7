/*
 * Routes an HttpData response to ReceiverPresenter.deliverResult. onResult only casts the untyped
 * result, so a payload of any other type fails with ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class NoticeCallback implements ResultCallback {

    private final ReceiverPresenter presenter;

    private NoticeCallback(ReceiverPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ReceiverPresenter presenter) {
        return new NoticeCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.deliverResult((HttpData) obj);
    }
}

package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

/**
 * Passes the result to ReceiverPresenter2.onDeleteResult. Any result that is not an HttpData
 * throws ClassCastException.
 */
final class ApproveResultAction implements ResultCallback {
    private final ReceiverPresenter2 presenter;

    private ApproveResultAction(ReceiverPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(ReceiverPresenter2 presenter) {
        return new ApproveResultAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onDeleteResult((HttpData) o);
    }
}

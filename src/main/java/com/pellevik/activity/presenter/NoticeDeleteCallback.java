/*
 * Routes a delete response to NoticeListPresenter. onResult casts it to HttpData and calls
 * handleResult, which toasts the message and reloads from page 1 on success.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class NoticeDeleteCallback implements ResultCallback {

    private final NoticeListPresenter presenter;

    private NoticeDeleteCallback(NoticeListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeListPresenter presenter) {
        return new NoticeDeleteCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleResult((HttpData) o);
    }
}

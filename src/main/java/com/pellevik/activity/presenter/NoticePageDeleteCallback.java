/*
 * Routes a delete response to NoticePagePresenter. onResult casts it to HttpData and calls
 * handleResult, which toasts the message and, on code 200, resets paging.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class NoticePageDeleteCallback implements ResultCallback {

    private final NoticePagePresenter presenter;

    private NoticePageDeleteCallback(NoticePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticePagePresenter presenter) {
        return new NoticePageDeleteCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleResult((HttpData) o);
    }
}

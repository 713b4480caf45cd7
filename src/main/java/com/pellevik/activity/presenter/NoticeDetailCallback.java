/*
 * Routes the notice detail response to NoticeDetailPresenter. onResult casts the untyped result to
 * XNoticeDetail and calls handleDetail, which passes the notice to the listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNoticeDetail;
import com.pellevik.activity.network.ResultCallback;

final class NoticeDetailCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private NoticeDetailCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new NoticeDetailCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleDetail((XNoticeDetail) o);
    }
}

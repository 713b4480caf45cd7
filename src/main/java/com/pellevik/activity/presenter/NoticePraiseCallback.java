/*
 * Routes the like response to NoticeDetailPresenter. onResult casts the untyped result to XPraise
 * and calls handlePraise, which hands the whole object to the listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.network.ResultCallback;

final class NoticePraiseCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private NoticePraiseCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new NoticePraiseCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handlePraise((XPraise) o);
    }
}

/*
 * Routes a sign-in list page to NoticeDetailPresenter. onResult casts the untyped result to
 * XNoticeSigns and calls handleSigns, which passes the sign list to the listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNoticeSigns;
import com.pellevik.activity.network.ResultCallback;

final class NoticeSignsCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private NoticeSignsCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new NoticeSignsCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleSigns((XNoticeSigns) o);
    }
}

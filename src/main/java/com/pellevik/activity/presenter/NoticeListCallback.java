/*
 * Routes a notice list page to NoticeListPresenter. onResult casts the result to XNotices and
 * calls handleNotices, which fills the adapter and advances the page.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.ResultCallback;

final class NoticeListCallback implements ResultCallback {

    private final NoticeListPresenter presenter;

    private NoticeListCallback(NoticeListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeListPresenter presenter) {
        return new NoticeListCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleNotices((XNotices) o);
    }
}

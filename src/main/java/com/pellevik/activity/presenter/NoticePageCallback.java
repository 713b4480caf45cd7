/*
 * Routes a notice list page to NoticePagePresenter. onResult casts the result to XNotices and
 * calls handleNotices, which records the page size or reports the server error.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.ResultCallback;

final class NoticePageCallback implements ResultCallback {

    private final NoticePagePresenter presenter;

    private NoticePageCallback(NoticePagePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticePagePresenter presenter) {
        return new NoticePageCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleNotices((XNotices) o);
    }
}

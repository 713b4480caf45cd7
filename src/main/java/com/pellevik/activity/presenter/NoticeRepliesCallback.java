/*
 * Routes a reply list page to NoticeDetailPresenter. onResult casts the untyped result to
 * XNoticeReplies and calls handleReplies, which passes the reply list to the listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.network.ResultCallback;

final class NoticeRepliesCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private NoticeRepliesCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new NoticeRepliesCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleReplies((XNoticeReplies) o);
    }
}

/*
 * Routes the response to a posted reply to NoticeDetailPresenter. onResult casts it to XReply and
 * calls handleReply, which passes the reply it carries to the listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.network.ResultCallback;

final class ReplyPostCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private ReplyPostCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new ReplyPostCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleReply((XReply) o);
    }
}

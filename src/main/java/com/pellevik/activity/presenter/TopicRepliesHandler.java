/*
 * Adapts the untyped ResultCallback to TopicDetailPresenter: onResult casts the result to
 * XNoticeReplies and hands it to onRepliesLoaded, which forwards only its replylist to the
 * activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.network.ResultCallback;

final class TopicRepliesHandler implements ResultCallback {

    private final TopicDetailPresenter presenter;

    private TopicRepliesHandler(TopicDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(TopicDetailPresenter presenter) {
        return new TopicRepliesHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onRepliesLoaded((XNoticeReplies) data);
    }
}

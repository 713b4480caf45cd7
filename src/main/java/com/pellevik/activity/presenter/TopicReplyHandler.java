/*
 * Adapts the untyped ResultCallback to TopicDetailPresenter: onResult casts the result to XReply
 * and hands it to onReplyResult, which forwards its result field to the activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.network.ResultCallback;

final class TopicReplyHandler implements ResultCallback {

    private final TopicDetailPresenter presenter;

    private TopicReplyHandler(TopicDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(TopicDetailPresenter presenter) {
        return new TopicReplyHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onReplyResult((XReply) data);
    }
}

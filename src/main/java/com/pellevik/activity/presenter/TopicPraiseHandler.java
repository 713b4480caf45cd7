/*
 * Adapts the untyped ResultCallback to TopicDetailPresenter: onResult casts the result to XPraise
 * and passes it to onPraiseResult, which forwards it unchanged to the activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.network.ResultCallback;

final class TopicPraiseHandler implements ResultCallback {

    private final TopicDetailPresenter presenter;

    private TopicPraiseHandler(TopicDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(TopicDetailPresenter presenter) {
        return new TopicPraiseHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onPraiseResult((XPraise) data);
    }
}

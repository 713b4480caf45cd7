/*
 * Adapts the untyped ResultCallback to TopicDetailPresenter: onResult casts the result to
 * XTopicDetail and hands it to onTopicLoaded, which forwards only the topic field to the activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XTopicDetail;
import com.pellevik.activity.network.ResultCallback;

final class TopicDetailHandler implements ResultCallback {

    private final TopicDetailPresenter presenter;

    private TopicDetailHandler(TopicDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(TopicDetailPresenter presenter) {
        return new TopicDetailHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onTopicLoaded((XTopicDetail) data);
    }
}

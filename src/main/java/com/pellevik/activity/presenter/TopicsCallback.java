/*
 * Routes a topic page reply into TopicPresenter2 by casting it to XTopics for onTopicsLoaded,
 * which updates the paging size; a result of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.network.ResultCallback;

final class TopicsCallback implements ResultCallback {
    private final TopicPresenter2 presenter;

    private TopicsCallback(TopicPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(TopicPresenter2 presenter) {
        return new TopicsCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.onTopicsLoaded((XTopics) result);
    }
}

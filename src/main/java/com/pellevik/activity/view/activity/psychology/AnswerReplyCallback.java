/*
 * Adapts the presenter's SelectionCallback to AnswerActivity, casting the result object to
 * HttpData and passing it with the message to handleReply. The constructor is private, so
 * instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class AnswerReplyCallback implements BaseAddressPresenter.SelectionCallback {

    private final AnswerActivity activity;

    private AnswerReplyCallback(AnswerActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(AnswerActivity activity) {
        return new AnswerReplyCallback(activity);
    }

    @Override
    public void onResult(Object object, String message) {
        activity.handleReply((HttpData) object, message);
    }
}

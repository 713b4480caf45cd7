/*
 * Routes the outcome of a question reply request to QuestionReplyPresenter.onReplyResult, casting
 * it to HttpData, so that the presenter can pass it on to its registered callback.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class QuestionReplyAction implements ResultCallback {
    private final QuestionReplyPresenter presenter;

    private QuestionReplyAction(QuestionReplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(QuestionReplyPresenter presenter) {
        return new QuestionReplyAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onReplyResult((HttpData) o);
    }
}

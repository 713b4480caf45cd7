/*
 * Feeds question-list responses into QuestionListPresenter.handleQuestions. create builds it, and
 * onResult casts the untyped result to XQuestions.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XQuestions;
import com.pellevik.activity.network.ResultCallback;

final class QuestionListConsumer implements ResultCallback {

    private final QuestionListPresenter presenter;

    private QuestionListConsumer(QuestionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(QuestionListPresenter presenter) {
        return new QuestionListConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // A different result type throws ClassCastException instead of reaching the presenter.
        presenter.handleQuestions((XQuestions) t);
    }
}

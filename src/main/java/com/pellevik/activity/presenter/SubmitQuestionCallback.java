/*
 * Casts an untyped network result to HttpData and routes it through
 * QuestionPresenter.notifyResultStatic to the presenter given at creation; that presenter's
 * notifyResult passes it to the registered callback.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class SubmitQuestionCallback implements ResultCallback {

    private final QuestionPresenter presenter;

    private SubmitQuestionCallback(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(QuestionPresenter presenter) {
        return new SubmitQuestionCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type throws a ClassCastException here.
        QuestionPresenter.notifyResultStatic(presenter, (HttpData) result);
    }
}

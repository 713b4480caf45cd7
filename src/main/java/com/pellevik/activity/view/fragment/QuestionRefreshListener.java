/*
 * Stops the QuestionListFragment refresh indicator when a network request signals completion.
 * CompleteCallback passes no result, so stopRefresh is called the same way after every finished
 * request.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.network.CompleteCallback;

/**
 * Implement the complete callback.
 */
final class QuestionRefreshListener implements CompleteCallback {
    private final QuestionListFragment fragment;

    private QuestionRefreshListener(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the complete callback.
     */
    public static CompleteCallback create(QuestionListFragment fragment) {
        return new QuestionRefreshListener(fragment);
    }

    @Override
    public void onRequestFinished() {
        fragment.stopRefresh();
    }
}

/*
 * Receives a question tapped in QuestionAdapter and opens it through
 * QuestionListFragment.openAnswer, passing the Question entity exactly as the adapter gives it.
 * The fragment is captured at creation, so build one listener per fragment via create.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.view.adapter.QuestionAdapter;

/**
 * Implement the list item click callback.
 */
final class QuestionItemListener implements QuestionAdapter.OnQuestionClickListener {
    private final QuestionListFragment fragment;

    private QuestionItemListener(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the question item click listener.
     */
    public static QuestionAdapter.OnQuestionClickListener create(QuestionListFragment fragment) {
        return new QuestionItemListener(fragment);
    }


    @Override
    public void onQuestionClick(Question question) {
        fragment.openAnswer(question);
    }
}

/*
 * Click listener for a question's answer button: it keeps the bound Question and passes it to
 * QuestionAdapter.onReplyClick, which hands it to the owner's OnQuestionClickListener when one has
 * been set.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Question;

final class QuestionReplyClickListener implements View.OnClickListener {
  private final QuestionAdapter adapter;
  private final Question question;

  private QuestionReplyClickListener(QuestionAdapter adapter, Question question) {
    this.adapter = adapter;
    this.question = question;
  }

  public static View.OnClickListener create(QuestionAdapter adapter, Question question) {
    return new QuestionReplyClickListener(adapter, question);
  }

  @Override
  public void onClick(View view) {
    adapter.onReplyClick(question, view);
  }
}

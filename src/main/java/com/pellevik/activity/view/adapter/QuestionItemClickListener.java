/*
 * Click listener for a whole question row: it keeps the Question bound to that row and passes it
 * to QuestionAdapter.openDetail, which starts the detail activity with the question attached as an
 * intent extra.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Question;

final class QuestionItemClickListener implements View.OnClickListener {
  private final QuestionAdapter adapter;
  private final Question question;

  private QuestionItemClickListener(QuestionAdapter adapter, Question question) {
    this.adapter = adapter;
    this.question = question;
  }

  public static View.OnClickListener create(QuestionAdapter adapter, Question question) {
    return new QuestionItemClickListener(adapter, question);
  }

  @Override
  public void onClick(View view) {
    adapter.openDetail(question, view);
  }
}

/*
 * Forwards swipe-to-refresh events from a SwipeRefreshLayout to QuestionListFragment.onRefresh.
 */
package com.pellevik.activity.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class QuestionListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final QuestionListFragment fragment;

  private QuestionListRefreshListener(QuestionListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(QuestionListFragment fragment) {
    return new QuestionListRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // The refresh indicator is not touched here; the fragment decides when it stops.
    fragment.onRefresh();
  }
}

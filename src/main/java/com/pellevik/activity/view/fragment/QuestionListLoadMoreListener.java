/*
 * Forwards the recycler view's load-more requests to QuestionListFragment.onLoadMore, which
 * fetches the next page.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.view.widget.LoadRecyclerView;

final class QuestionListLoadMoreListener implements LoadRecyclerView.LoadingListener {
  private final QuestionListFragment fragment;

  private QuestionListLoadMoreListener(QuestionListFragment fragment) {
    this.fragment = fragment;
  }

  public static LoadRecyclerView.LoadingListener create(QuestionListFragment fragment) {
    return new QuestionListLoadMoreListener(fragment);
  }

  @Override
  public void onLoadMore() {
    // Nothing here guards against repeated calls while a load is still running.
    fragment.onLoadMore();
  }
}

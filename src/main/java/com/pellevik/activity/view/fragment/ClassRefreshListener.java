/*
 * Forwards pull-to-refresh events from a SwipyRefreshLayout to ClassFragment.onRefreshDirection.
 */
package com.pellevik.activity.view.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class ClassRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
  private final ClassFragment fragment;

  private ClassRefreshListener(ClassFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipyRefreshLayout.OnRefreshListener create(ClassFragment fragment) {
    return new ClassRefreshListener(fragment);
  }

  @Override
  public void onRefresh( SwipyRefreshLayoutDirection direction) {
    // The direction is passed on untouched so the fragment can act on which edge of the layout was
    // pulled, with one handler for both.
    fragment.onRefreshDirection(direction);
  }
}

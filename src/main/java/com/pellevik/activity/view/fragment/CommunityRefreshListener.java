package com.pellevik.activity.view.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class CommunityRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
  private final CommunityFragment fragment;

  private CommunityRefreshListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipyRefreshLayout.OnRefreshListener create(CommunityFragment fragment) {
    return new CommunityRefreshListener(fragment);
  }

  @Override
  public void onRefresh( SwipyRefreshLayoutDirection direction) {
    // Forwards the swipe direction untouched, so refreshes from either end of the layout reach the
    // same handler, onRefreshDirection.
    fragment.onRefreshDirection(direction);
  }
}

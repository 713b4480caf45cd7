/*
 * Forwards each pull-to-refresh gesture from a SwipeRefreshLayout to the owning
 * StarTeacherActivity's refreshList method, holding only that activity reference, which the static
 * factory supplies.
 */
package com.pellevik.activity.view.activity.psychology;

import android.support.v4.widget.SwipeRefreshLayout;

final class StarTeacherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final StarTeacherActivity activity;

  private StarTeacherRefreshListener(StarTeacherActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(StarTeacherActivity activity) {
    return new StarTeacherRefreshListener(activity);
  }

  @Override public void onRefresh() {
    activity.refreshList();
  }
}

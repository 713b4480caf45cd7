/*
 * Adapts the generic ResultCallback to ForumPresenter2: the untyped reply is cast to XForum and
 * passed to onForumLoaded; another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XForum;
import com.pellevik.activity.network.ResultCallback;

final class ForumInfoResultCallback implements ResultCallback {
  private final ForumPresenter2 presenter;

  private ForumInfoResultCallback(ForumPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ForumPresenter2 presenter) {
    return new ForumInfoResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onForumLoaded((XForum) data);
  }
}

/*
 * Adapts the generic ResultCallback to ForumPresenter2: the untyped reply is cast to XTopics and
 * passed to onTopicsLoaded; another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.network.ResultCallback;

final class TopicsResultCallback implements ResultCallback {
  private final ForumPresenter2 presenter;

  private TopicsResultCallback(ForumPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ForumPresenter2 presenter) {
    return new TopicsResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onTopicsLoaded((XTopics) data);
  }
}

/*
 * Adapts the generic ResultCallback to FeedbackPresenter: the untyped reply is cast to HttpData
 * and passed to onFeedbackSent; another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class FeedbackResultCallback implements ResultCallback {
  private final FeedbackPresenter presenter;

  private FeedbackResultCallback(FeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(FeedbackPresenter presenter) {
    return new FeedbackResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onFeedbackSent((HttpData) data);
  }
}

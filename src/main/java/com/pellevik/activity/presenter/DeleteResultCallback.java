/*
 * Routes the untyped reply of a topic delete to ForumPresenter2.onResult after casting it to
 * HttpData; a reply of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class DeleteResultCallback implements ResultCallback {
  private final ForumPresenter2 presenter;

  private DeleteResultCallback(ForumPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ForumPresenter2 presenter) {
    return new DeleteResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onResult((HttpData) data);
  }
}

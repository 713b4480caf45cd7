/*
 * Adapts the generic ResultCallback to ApprovalCountPresenter: the untyped reply is cast to
 * XExamineCount and passed to onCountLoaded, so a reply of another type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.network.ResultCallback;

final class CountResultCallback implements ResultCallback {
  private final ApprovalCountPresenter presenter;

  private CountResultCallback(ApprovalCountPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ApprovalCountPresenter presenter) {
    return new CountResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onCountLoaded((XExamineCount) data);
  }
}

/*
 * Adapts the generic ResultCallback to ApprovalListPresenter: the untyped reply is cast to
 * XExaminers and passed to onExaminersLoaded, so a reply of another type throws
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XExaminers;
import com.pellevik.activity.network.ResultCallback;

final class ExaminersResultCallback implements ResultCallback {
  private final ApprovalListPresenter presenter;

  private ExaminersResultCallback(ApprovalListPresenter presenter) {
    this.presenter = presenter;
  }

  public static ResultCallback create(ApprovalListPresenter presenter) {
    return new ExaminersResultCallback(presenter);
  }

  @Override public void onResult(Object data) {
    presenter.onExaminersLoaded((XExaminers) data);
  }
}

/*
 * Click listener that forwards the cancel button's click to AlbumEditPresenter.onCancelClick,
 * which closes the dialog without notifying the album listener.
 */
package com.pellevik.activity.presenter;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
  private final AlbumEditPresenter presenter;

  private CancelClickListener2(AlbumEditPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(AlbumEditPresenter presenter) {
    return new CancelClickListener2(presenter);
  }

  @Override public void onClick(View view) {
    presenter.onCancelClick(view);
  }
}

/*
 * Click listener that forwards the edit button's click to AlbumEditPresenter.onConfirmClick, which
 * hands the stored image to the listener and then closes the dialog.
 */
package com.pellevik.activity.presenter;

import android.view.View;

final class ConfirmClickListener2 implements View.OnClickListener {
  private final AlbumEditPresenter presenter;

  private ConfirmClickListener2(AlbumEditPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(AlbumEditPresenter presenter) {
    return new ConfirmClickListener2(presenter);
  }

  @Override public void onClick(View view) {
    presenter.onConfirmClick(view);
  }
}

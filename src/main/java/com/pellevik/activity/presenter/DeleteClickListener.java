/*
 * Click listener that forwards the delete button's click to AlbumEditPresenter.onDeleteClick,
 * which reports the stored image's id and then closes the dialog.
 */
package com.pellevik.activity.presenter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
  private final AlbumEditPresenter presenter;

  private DeleteClickListener(AlbumEditPresenter presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(AlbumEditPresenter presenter) {
    return new DeleteClickListener(presenter);
  }

  @Override public void onClick(View view) {
    presenter.onDeleteClick(view);
  }
}

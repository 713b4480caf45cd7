/*
 * Click listener for a photo's delete view: it holds the position captured when the item was bound
 * and asks PickPhotoAdapter.removeAt to remove the path at that position.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

final class PickPhotoClickListener implements View.OnClickListener {
  private final PickPhotoAdapter adapter;
  private final int position;

  private PickPhotoClickListener(PickPhotoAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(PickPhotoAdapter adapter, int position) {
    return new PickPhotoClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    adapter.removeAt(position, view);
  }
}

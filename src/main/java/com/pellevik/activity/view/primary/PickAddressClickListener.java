/*
 * Routes each click on its view to the activity's onConfirmClick with the clicked view; the
 * private constructor leaves create as the only way to build one.
 */
package com.pellevik.activity.view.primary;

import android.view.View;


final class PickAddressClickListener implements View.OnClickListener {
  private final PickAddressActivity activity;

  private PickAddressClickListener(PickAddressActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PickAddressActivity activity) {
    return new PickAddressClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmClick(view);
  }
}

package com.pellevik.activity.view.primary;

import android.view.MotionEvent;
import android.view.View;


final class PickAddressTouchListener implements View.OnTouchListener {
  private final PickAddressActivity activity;

  private PickAddressTouchListener(PickAddressActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(PickAddressActivity activity) {
    return new PickAddressTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The boolean from onOutsideTouch is returned unchanged, so it alone decides whether this touch
    // is consumed.
    return activity.onOutsideTouch(view, event);
  }
}

package com.pellevik.activity.view.primary;

import android.view.MotionEvent;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PickAddressTouchListener implements View.OnTouchListener {
  private final PickAddressActivity activity;

  private PickAddressTouchListener(PickAddressActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(PickAddressActivity activity) {
    return new PickAddressTouchListener(activity);
  }

  @Override
  @LambdaForm$Hidden
  public boolean onTouch(View view, MotionEvent event) {
    // The boolean from access$1700 is returned unchanged, so it alone decides whether this touch
    // is consumed.
    return PickAddressActivity.access$1700(activity, view, event);
  }
}

/*
 * Turns each countdown tick of the Rx interval into a call to RegisterActivity.updateCountdown,
 * casting the emitted object to Long.
 */
package com.pellevik.activity.view.activity.user;

import rx.functions.Action1;

final class RegisterTickAction implements Action1 {
  private final RegisterActivity activity;

  private RegisterTickAction(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterTickAction(activity);
  }

  @Override public void call(Object o) {
    activity.updateCountdown((Long) o);
  }
}

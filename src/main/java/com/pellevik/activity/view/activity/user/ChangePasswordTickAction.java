/*
 * Adapts each countdown tick of the Rx interval into a call to
 * ChangePasswordActivity.updateCountdown, casting the raw emitted object to Long.
 */
package com.pellevik.activity.view.activity.user;

import rx.functions.Action1;

final class ChangePasswordTickAction implements Action1 {
  private final ChangePasswordActivity activity;

  private ChangePasswordTickAction(ChangePasswordActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChangePasswordActivity activity) {
    return new ChangePasswordTickAction(activity);
  }

  @Override public void call(Object o) {
    activity.updateCountdown((Long) o);
  }
}

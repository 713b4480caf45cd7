/*
 * Persists each change of the login screen's remember-password checkbox by forwarding the new
 * checked state to LoginActivity.saveRememberState, which writes it to app settings.
 */
package com.pellevik.activity.view.activity.user;

import android.widget.CompoundButton;

final class LoginRememberListener implements CompoundButton.OnCheckedChangeListener {
  private final LoginActivity activity;

  private LoginRememberListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(LoginActivity activity) {
    return new LoginRememberListener(activity);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.saveRememberState(buttonView, isChecked);
  }
}

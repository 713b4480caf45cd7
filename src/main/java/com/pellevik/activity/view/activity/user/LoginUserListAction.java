/*
 * Delivers the queried saved-account list on the main thread to LoginActivity.showSavedAccounts,
 * casting the emitted object to a raw List.
 */
package com.pellevik.activity.view.activity.user;

import java.util.List;

import rx.functions.Action1;

final class LoginUserListAction implements Action1 {
  private final LoginActivity activity;

  private LoginUserListAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginUserListAction(activity);
  }

  @Override public void call(Object o) {
    activity.showSavedAccounts((List) o);
  }
}

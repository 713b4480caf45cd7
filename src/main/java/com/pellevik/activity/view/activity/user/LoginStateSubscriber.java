/*
 * Stateless single instance whose subscription emits, via LoginActivity.emitHasSavedCredentials,
 * whether a username and password are stored in app settings.
 */
package com.pellevik.activity.view.activity.user;

import rx.Observable;
import rx.Subscriber;

final class LoginStateSubscriber implements Observable.OnSubscribe {
  private static final LoginStateSubscriber INSTANCE = new LoginStateSubscriber();

  private LoginStateSubscriber() {
  }

  public static Observable.OnSubscribe instance() {
    return INSTANCE;
  }

  @Override public void call(Object o) {
    LoginActivity.emitHasSavedCredentials((Subscriber) o);
  }
}

/*
 * When subscribed, hands the raw subscriber to LoginActivity.queryAccounts, which emits the saved
 * login accounts read from the local database; subscribeOn decides the thread.
 */
package com.pellevik.activity.view.activity.user;

import rx.Observable;
import rx.Subscriber;

final class SavedAccountsSubscriber implements Observable.OnSubscribe {
  private final LoginActivity activity;

  private SavedAccountsSubscriber(LoginActivity activity) {
    this.activity = activity;
  }

  public static Observable.OnSubscribe create(LoginActivity activity) {
    return new SavedAccountsSubscriber(activity);
  }

  @Override public void call(Object o) {
    activity.queryAccounts((Subscriber) o);
  }
}

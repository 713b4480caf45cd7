/*
 * Handles the positive button of the login screen's clear-accounts dialog by passing the dialog
 * and button index to LoginActivity.clearSavedAccounts, which deletes every saved account.
 */
package com.pellevik.activity.view.activity.user;

import android.content.DialogInterface;

final class ClearAccountsClickListener implements DialogInterface.OnClickListener {
  private final LoginActivity activity;

  private ClearAccountsClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(LoginActivity activity) {
    return new ClearAccountsClickListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.clearSavedAccounts(dialog, which);
  }
}

/*
 * Captures two strings when a confirmation dialog is built and hands them, with the dialog and the
 * pressed button, to CommunityFragment.onDeleteConfirmed.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

final class CommunityConfirmDialogListener implements DialogInterface.OnClickListener {
  private final CommunityFragment fragment;

  /**
   * Fixed at creation and passed first to onDeleteConfirmed.
   */
  private final String firstValue;

  /**
   * Fixed at creation and passed second, keeping the order given to create.
   */
  private final String secondValue;

  private CommunityConfirmDialogListener(CommunityFragment fragment, String firstValue,
      String secondValue) {
    this.fragment = fragment;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  public static DialogInterface.OnClickListener create(CommunityFragment fragment,
      String firstValue, String secondValue) {
    return new CommunityConfirmDialogListener(fragment, firstValue, secondValue);
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    // Every button click reaches the fragment; which tells it which button was pressed, so it can
    // choose what to do.
    fragment.onDeleteConfirmed(firstValue, secondValue, dialog, which);
  }
}

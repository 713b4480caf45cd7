/*
 * Captures two strings when a confirmation dialog is built and hands them, with the dialog and the
 * pressed button, to ClassFragment.onDeleteItem.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

final class ClassConfirmDialogListener implements DialogInterface.OnClickListener {
  private final ClassFragment fragment;

  /**
   * Set once at creation; passed to onDeleteItem as its first argument.
   */
  private final String firstValue;

  /**
   * Passed second, so swapping the order at creation swaps them in the fragment.
   */
  private final String secondValue;

  private ClassConfirmDialogListener(ClassFragment fragment, String firstValue,
      String secondValue) {
    this.fragment = fragment;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  public static DialogInterface.OnClickListener create(ClassFragment fragment, String firstValue,
      String secondValue) {
    return new ClassConfirmDialogListener(fragment, firstValue, secondValue);
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    // Any button click lands here; which tells the fragment which button was pressed.
    fragment.onDeleteItem(firstValue, secondValue, dialog, which);
  }
}

/*
 * Captures two strings when a dialog is built and hands them, with the dialog and the pressed
 * button, to ClassFragment.onDeleteConfirmed.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

final class ClassDialogListener implements DialogInterface.OnClickListener {
  private final ClassFragment fragment;

  /**
   * Fixed at creation and passed first to onDeleteConfirmed.
   */
  private final String firstValue;

  /**
   * Fixed at creation and passed second, keeping the order given to create.
   */
  private final String secondValue;

  private ClassDialogListener(ClassFragment fragment, String firstValue, String secondValue) {
    this.fragment = fragment;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  public static DialogInterface.OnClickListener create(ClassFragment fragment, String firstValue,
      String secondValue) {
    return new ClassDialogListener(fragment, firstValue, secondValue);
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    // Every button click reaches onDeleteConfirmed; which identifies the button.
    fragment.onDeleteConfirmed(firstValue, secondValue, dialog, which);
  }
}

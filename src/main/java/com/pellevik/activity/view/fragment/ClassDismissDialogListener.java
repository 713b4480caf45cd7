/*
 * Dismisses the dialog on any button click, whichever button was pressed.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

final class ClassDismissDialogListener implements DialogInterface.OnClickListener {
  /**
   * Holds no state, so one shared instance serves every dialog.
   */
  private static final ClassDismissDialogListener INSTANCE = new ClassDismissDialogListener();

  private ClassDismissDialogListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    dialog.dismiss();
  }
}

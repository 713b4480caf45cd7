/*
 * Bridges a dialog item click to ChatFragment.onMediaChoiceClick, passing the dialog and the
 * reported index unchanged so the fragment decides what each choice means.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

final class ChatDialogListener implements DialogInterface.OnClickListener {
  private final ChatFragment fragment;

  private ChatDialogListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatFragment fragment) {
    return new ChatDialogListener(fragment);
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    // No range check is made on which here; the fragment gets whatever index or button code the
    // framework reports.
    fragment.onMediaChoiceClick(dialog, which);
  }
}

/*
 * Binds one chat message to a dialog click listener, so the fragment's onMessageMenuClick learns
 * which message the menu was opened for, together with the dialog and the chosen index.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

import com.hyphenate.chat.EMMessage;

final class ChatMessageDialogListener implements DialogInterface.OnClickListener {
  private final ChatFragment fragment;

  /**
   * Captured at creation, so a dialog built for one message keeps acting on that same message for
   * every click.
   */
  private final EMMessage message;

  private ChatMessageDialogListener(ChatFragment fragment, EMMessage message) {
    this.fragment = fragment;
    this.message = message;
  }

  public static DialogInterface.OnClickListener create(ChatFragment fragment, EMMessage message) {
    return new ChatMessageDialogListener(fragment, message);
  }

  @Override
  public void onClick( DialogInterface dialog,  int which) {
    fragment.onMessageMenuClick(message, dialog, which);
  }
}

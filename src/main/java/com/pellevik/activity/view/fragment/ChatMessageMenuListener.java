/*
 * Sends popup menu item clicks to ChatFragment.onCreatorMenuItemSelected.
 */
package com.pellevik.activity.view.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class ChatMessageMenuListener implements PopupMenu.OnMenuItemClickListener {
  private final ChatFragment fragment;

  private ChatMessageMenuListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupMenu.OnMenuItemClickListener create(ChatFragment fragment) {
    return new ChatMessageMenuListener(fragment);
  }

  @Override
  public boolean onMenuItemClick( MenuItem item) {
    // The fragment's boolean goes straight back to PopupMenu as the handled flag; true marks the
    // click as consumed.
    return fragment.onCreatorMenuItemSelected(item);
  }
}

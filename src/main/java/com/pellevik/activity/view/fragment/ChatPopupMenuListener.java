package com.pellevik.activity.view.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class ChatPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
  private final ChatFragment fragment;

  private ChatPopupMenuListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupMenu.OnMenuItemClickListener create(ChatFragment fragment) {
    return new ChatPopupMenuListener(fragment);
  }

  @Override
  public boolean onMenuItemClick( MenuItem item) {
    // The boolean from onGroupMenuItemSelected goes straight back to PopupMenu and decides whether
    // the click counts as handled.
    return fragment.onGroupMenuItemSelected(item);
  }
}

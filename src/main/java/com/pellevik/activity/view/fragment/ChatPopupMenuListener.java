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
    // The boolean from access$2000 goes straight back to PopupMenu and decides whether the click
    // counts as handled.
    return ChatFragment.access$2000(fragment, item);
  }
}

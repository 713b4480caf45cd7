package com.pellevik.activity.view.fragment;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

/**
 * Kept separate from the other menu listeners because each routes to a different fragment handler,
 * here onFamilyMenuItemSelected.
 */
final class ChatOptionMenuListener implements PopupMenu.OnMenuItemClickListener {
  private final ChatFragment fragment;

  private ChatOptionMenuListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupMenu.OnMenuItemClickListener create(ChatFragment fragment) {
    return new ChatOptionMenuListener(fragment);
  }

  @Override
  public boolean onMenuItemClick( MenuItem item) {
    return fragment.onFamilyMenuItemSelected(item);
  }
}

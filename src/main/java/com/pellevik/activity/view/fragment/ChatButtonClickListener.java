/*
 * Forwards every click on the view it is attached to on to ChatFragment.showRightMenu, passing the
 * clicked view along.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

final class ChatButtonClickListener implements View.OnClickListener {
  private final ChatFragment fragment;

  private ChatButtonClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call builds a new listener; none are cached or shared.
   */
  public static View.OnClickListener create(ChatFragment fragment) {
    return new ChatButtonClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    fragment.showRightMenu(view);
  }
}

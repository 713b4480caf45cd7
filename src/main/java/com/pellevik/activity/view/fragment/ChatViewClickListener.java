/*
 * Forwards clicks on the attached view to ChatFragment.onBackClick with the clicked view.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

final class ChatViewClickListener implements View.OnClickListener {
  private final ChatFragment fragment;

  private ChatViewClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each listener keeps a strong reference to the fragment for as long as the view holds it.
   */
  public static View.OnClickListener create(ChatFragment fragment) {
    return new ChatViewClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    fragment.onBackClick(view);
  }
}

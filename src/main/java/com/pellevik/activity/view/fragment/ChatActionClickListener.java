package com.pellevik.activity.view.fragment;

import android.view.View;

final class ChatActionClickListener implements View.OnClickListener {
  private final ChatFragment fragment;

  private ChatActionClickListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatFragment fragment) {
    return new ChatActionClickListener(fragment);
  }

  @Override
  public void onClick( View view) {
    // Routes to onInviteFamilyClick, a different handler from the other chat click listeners, so
    // keep them distinct.
    fragment.onInviteFamilyClick(view);
  }
}

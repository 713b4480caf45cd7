/*
 * Adapts an untyped RxJava Action1 so each emitted value reaches ChatFragment.onDeleteMessageDone
 * as a Boolean.
 */
package com.pellevik.activity.view.fragment;

import rx.functions.Action1;

final class ChatBooleanConsumer implements Action1 {
  private final ChatFragment fragment;

  private ChatBooleanConsumer(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(ChatFragment fragment) {
    return new ChatBooleanConsumer(fragment);
  }

  @Override
  public void call( Object value) {
    // A value that is not a Boolean throws ClassCastException at this cast.
    fragment.onDeleteMessageDone((Boolean) value);
  }
}

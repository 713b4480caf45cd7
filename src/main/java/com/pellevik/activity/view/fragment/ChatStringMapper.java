/*
 * Maps each emitted value, cast to a String, to a one-item Observable holding the result of
 * ChatFragment.deleteMessage, a shape suited to flatMap.
 */
package com.pellevik.activity.view.fragment;

import rx.Observable;
import rx.functions.Func1;

final class ChatStringMapper implements Func1 {
  private final ChatFragment fragment;

  private ChatStringMapper(ChatFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(ChatFragment fragment) {
    return new ChatStringMapper(fragment);
  }

  @Override
  public Object call( Object value) {
    // deleteMessage runs at mapping time, before Observable.just is built.
    return Observable.just(fragment.deleteMessage((String) value));
  }
}

/*
 * Receives each list emitted by an RxJava stream and hands it to
 * MessageFragment.updateConversationList. The raw List type means no element type is checked here,
 * so the fragment must accept whatever the stream emits.
 */
package com.pellevik.activity.view.fragment;

import java.util.List;

import rx.functions.Action1;

/**
 * Implements the subscriber.
 */
final class MessageDataSubscriber implements Action1<List> {
    private final MessageFragment fragment;

    private MessageDataSubscriber(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the subscriber.
     */
    public static Action1<List> create(MessageFragment fragment) {
        return new MessageDataSubscriber(fragment);
    }

    @Override
    public void call(List conversationList) {
        fragment.updateConversationList(conversationList);
    }
}

/*
 * Passes each list emitted by an RxJava stream to MessageFragment.setupAdapter. The raw List type
 * leaves the elements unchecked here, so the fragment must cope with whatever the stream emits.
 */
package com.pellevik.activity.view.fragment;

import java.util.List;

import rx.functions.Action1;

/**
 * Implements the subscriber.
 */
final class MessageListSubscriber implements Action1<List> {
    private final MessageFragment fragment;

    private MessageListSubscriber(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the subscriber.
     */
    public static Action1<List> create(MessageFragment fragment) {
        return new MessageListSubscriber(fragment);
    }

    @Override
    public void call(List messageList) {
        fragment.setupAdapter(messageList);
    }
}

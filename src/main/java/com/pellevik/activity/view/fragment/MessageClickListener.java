/*
 * Routes clicks on its view to MessageFragment.onMessageTypeClick with the clicked view, so one
 * instance can serve several views and the fragment tells them apart by that view.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

/**
 * Implements the view click listener.
 */
final class MessageClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the view click listener.
     */
    public static View.OnClickListener create(MessageFragment fragment) {
        return new MessageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onMessageTypeClick(view);
    }
}

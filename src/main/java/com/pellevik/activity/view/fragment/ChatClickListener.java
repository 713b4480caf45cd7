/*
 * Forwards each click on the view it is attached to into ChatFragment.onRightMenuClick, passing
 * the clicked view through unchanged, so the fragment can tell which view was tapped.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

/**
 * Implements the view click callback.
 */
final class ChatClickListener implements View.OnClickListener {
    private final ChatFragment fragment;

    private ChatClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the view click listener.
     */
    public static View.OnClickListener create(ChatFragment fragment) {
        return new ChatClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRightMenuClick(view);
    }
}

/*
 * Routes clicks on its view to JoinClassFragment.onJoinClick with the clicked view, so one
 * instance can serve several views and the fragment tells them apart by the view passed in.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;

/**
 * Implement the view click callback.
 */
final class JoinClassClickListener implements View.OnClickListener {
    private final JoinClassFragment fragment;

    private JoinClassClickListener(JoinClassFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the view click listener.
     */
    public static View.OnClickListener create(JoinClassFragment fragment) {
        return new JoinClassClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onJoinClick(view);
    }
}

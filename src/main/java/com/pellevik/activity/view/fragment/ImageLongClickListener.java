package com.pellevik.activity.view.fragment;

import android.view.View;

/**
 * Implements the view long click callback.
 */
final class ImageLongClickListener implements View.OnLongClickListener {
    private final ImageFragment fragment;

    private ImageLongClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the view long click listener.
     */
    public static View.OnLongClickListener create(ImageFragment fragment) {
        return new ImageLongClickListener(fragment);
    }

    @Override
    public boolean onLongClick(View view) {
        // The return value decides whether the long press is consumed. True stops a normal click
        // from following it.
        return fragment.onLongPress(view);
    }
}

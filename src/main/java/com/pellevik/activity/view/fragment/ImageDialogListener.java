/*
 * Sends a dialog button press to ImageFragment.saveImage with the dialog and the pressed button
 * index, so the fragment acts on that index; the listener carries no state beyond the fragment.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

/**
 * Implements the dialog click callback.
 */
final class ImageDialogListener implements DialogInterface.OnClickListener {
    private final ImageFragment fragment;

    private ImageDialogListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the dialog click listener.
     */
    public static DialogInterface.OnClickListener create(ImageFragment fragment) {
        return new ImageDialogListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int action) {
        fragment.saveImage(dialogInterface, action);
    }
}

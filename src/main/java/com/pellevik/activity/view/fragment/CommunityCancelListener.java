package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

/**
 * Implements the dialog click callback.
 */
final class CommunityCancelListener implements DialogInterface.OnClickListener {
    /**
     * The listener has no state, so one shared instance serves every dialog.
     */
    private final static CommunityCancelListener INSTANCE = new CommunityCancelListener();

    private CommunityCancelListener() {
    }

    /**
     * Gets the dialog click listener.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancels by dismissing the dialog; the button index is not used.
        dialogInterface.dismiss();
    }
}

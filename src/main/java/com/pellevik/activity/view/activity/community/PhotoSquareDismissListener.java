/*
 * Shared, field-free dialog click handler that sends every press to the static
 * PhotoSquareActivity.dismissDialog.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class PhotoSquareDismissListener implements DialogInterface.OnClickListener {
    private static final PhotoSquareDismissListener INSTANCE = new PhotoSquareDismissListener();

    private PhotoSquareDismissListener() {
    }

    /**
     * Returns the same instance on every call, since nothing in it depends on a caller.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoSquareActivity.dismissDialog(dialog, which);
    }
}

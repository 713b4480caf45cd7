/*
 * Dialog button listener that holds no state and is shared as one instance; each click, with its
 * dialog and button index, is handed to MainActivity.dismissDialog.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

    private static final UpdateCancelListener INSTANCE = new UpdateCancelListener();

    private UpdateCancelListener() {
    }

    /**
     * Every call returns the same shared object.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.dismissDialog(dialog, which);
    }
}

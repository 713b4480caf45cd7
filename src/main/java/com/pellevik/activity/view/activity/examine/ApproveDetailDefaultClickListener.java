/*
 * Sends dialog button clicks to the static ApproveDetailActivity.dismissCancelDialog. It holds no
 * fields, so getInstance returns one shared instance.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

final class ApproveDetailDefaultClickListener implements DialogInterface.OnClickListener {

    private static final ApproveDetailDefaultClickListener INSTANCE = new ApproveDetailDefaultClickListener();

    private ApproveDetailDefaultClickListener(){}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index reach dismissCancelDialog unchanged.
        ApproveDetailActivity.dismissCancelDialog(dialog, which);
    }
}

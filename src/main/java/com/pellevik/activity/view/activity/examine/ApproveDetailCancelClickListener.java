/*
 * Sends dialog button clicks to the static ApproveDetailActivity.dismissRollbackDialog. It keeps
 * no state, so getInstance hands out one shared instance.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

final class ApproveDetailCancelClickListener implements DialogInterface.OnClickListener {

    private static final ApproveDetailCancelClickListener INSTANCE = new ApproveDetailCancelClickListener();

    private ApproveDetailCancelClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index reach the static method unchanged.
        ApproveDetailActivity.dismissRollbackDialog(dialog, which);
    }

}

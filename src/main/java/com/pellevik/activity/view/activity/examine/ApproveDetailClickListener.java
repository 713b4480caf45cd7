/*
 * Forwards a dialog button click to rollbackApprove on the ApproveDetailActivity given to create,
 * so each listener is bound to one activity.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

final class ApproveDetailClickListener implements DialogInterface.OnClickListener {

    private final ApproveDetailActivity activity;

    /**
     * The constructor is private, so instances come only from create.
     */
    private ApproveDetailClickListener(ApproveDetailActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ApproveDetailActivity activity) {
        return new ApproveDetailClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button index are passed on unchanged.
        activity.rollbackApprove(dialog, which);
    }

}

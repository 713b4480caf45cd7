/*
 * Shows, updates and dismisses an upload ProgressDialog from posted messages on the Looper thread
 * that created the handler: code 1 sets arg1 as maximum and shows it, code 3 sets arg1 as
 * progress, code 2 dismisses it. Text and style are left to whoever built the dialog.
 */
package com.pellevik.activity.network.upload;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Description:handler that updates the upload ProgressDialog
 */

public class UploadDialogHandler extends Handler {
    private ProgressDialog dialog;
    private int max;
    private int progress;

    public UploadDialogHandler(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference turns any later message into a no-op, so a dismissed dialog
            // is never reshown by this handler.
            dialog = null;
        }
    }

    private void showDialog(Message msg) {
        if (dialog != null) {
            max = msg.arg1;
            progress = 0;
            dialog.setMax(max);
            dialog.show();
            dialog.setProgress(progress);
        }
    }

    private void updateProgress(Message msg) {
        if (dialog != null) {
            progress = msg.arg1;
            dialog.setProgress(progress);
        }
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showDialog(msg);
                break;
            case 2:
                dismissDialog();
                break;
            case 3:
                updateProgress(msg);
                break;
        }
    }
}

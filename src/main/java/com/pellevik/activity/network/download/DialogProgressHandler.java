/*
 * Drives a ProgressDialog from posted messages on the Looper thread that created the handler: code
 * 1 sets the downloading text, horizontal style, maximum from arg1 and zero progress, then shows
 * it; code 3 sets arg1 as progress; code 2 dismisses it. Other codes match no case and are
 * ignored.
 */
package com.pellevik.activity.network.download;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

/**
 * Description:handler that updates the download ProgressDialog
 */

public class DialogProgressHandler extends Handler {
    private ProgressDialog dialog;
    private int max;
    private int progress;

    public DialogProgressHandler(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDialog(Message msg) {
        if (dialog != null) {
            max = msg.arg1;
            progress = 0;
            dialog.setMessage("正在下载...");
            // The style is set before show because a ProgressDialog picks its layout when it is
            // first shown.
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(max);
            dialog.setProgress(progress);
            dialog.show();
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

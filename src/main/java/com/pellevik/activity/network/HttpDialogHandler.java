/*
 * Owns one ProgressDialog driven by messages: what 1 shows it and what 2 dismisses it, so
 * HttpSubscriber can ask for either while the dialog is touched only on this handler's thread. The
 * no-argument Handler constructor binds it to the Looper of the thread that builds it. Cancelling
 * the dialog calls the Cancellable given to the constructor.
 */
package com.pellevik.activity.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 类：HttpDialogHandler
 * 功能：处理显示和取消ProgressDialog消息的Handler
 */
public class HttpDialogHandler extends Handler {

    private Context context;
    private ProgressDialog dialog;
    private Cancellable callback;
    private boolean cancelable;

    public HttpDialogHandler(Context context, Cancellable callback, boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    private void showProgress() {
        // A message 1 while a dialog exists does nothing, so repeated show requests leave a single
        // dialog.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setMessage("请稍候...");
            if (cancelable) {
                dialog.setOnCancelListener(DialogCancelListener.create(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * A back press cancels the dialog, which the system dismisses itself; here the request behind
     * it is cancelled as well.
     */
    final void onDialogCancel(DialogInterface dialog) {
        callback.cancel();
    }

    private void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets a later message 1 build a fresh dialog instead of being
            // ignored.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // 1：显示进度框，2：关闭进度框
        switch (msg.what) {
            case 1:
                showProgress();
                break;
            case 2:
                dismissProgress();
                break;
        }
    }

}

/*
 * Builds a horizontal upload dialog and maps upload callbacks to handler messages: the first
 * unfinished call shows it sized to the total, later ones post bytes written, the finishing call
 * dismisses it.
 */
package com.pellevik.activity.network.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

/**
 * Description:upload progress listener that drives a ProgressDialog
 */

public class UploadDialogListener implements UploadProgressListener {
    private UploadDialogHandler handler;
    private boolean started = false;

    public UploadDialogListener(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在上传");
        // Text and style are set here, before the dialog is ever shown, because the handler only
        // sets maximum and progress.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.handler = new UploadDialogHandler(dialog);
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
        //1:显示并设置最大值 3:更新进度 2:关闭
        if (!done) {
            if (!started) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.arg1 = (int) contentLength;
                handler.sendMessage(message);
                started = true;
            } else {
                Message message = handler.obtainMessage();
                message.what = 3;
                message.arg1 = (int) bytesWritten;
                handler.sendMessage(message);
            }
        } else {
            // With ProgressRequestBody, done means bytes written equal the length, so a body sent
            // in one single write posts only this dismiss and the dialog never appears.
            handler.sendEmptyMessage(2);
        }
    }
}

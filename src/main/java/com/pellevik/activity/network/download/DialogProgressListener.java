/*
 * Forwards download progress to a dialog handler: the first unfinished update posts code 1 with
 * the content length, later ones code 3 with the bytes read, and done posts code 2. Reads of 600
 * and 400 bytes, then end of stream, on a 1000-byte body give show with max 1000, progress 1000,
 * then dismiss.
 */
package com.pellevik.activity.network.download;

import android.app.ProgressDialog;
import android.os.Message;

/**
 * Description:progress listener that drives a ProgressDialog
 */

public class DialogProgressListener implements ProgressListener {

    private DialogProgressHandler handler;
    private boolean started = false;

    public DialogProgressListener(ProgressDialog dialog) {
        this.handler = new DialogProgressHandler(dialog);
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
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
                message.arg1 = (int) bytesRead;
                handler.sendMessage(message);
            }
        } else {
            handler.sendEmptyMessage(2);
        }
    }
}

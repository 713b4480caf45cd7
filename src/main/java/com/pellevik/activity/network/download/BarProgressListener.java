/*
 * Turns the long-valued download callbacks into handler messages: the first unfinished call shows
 * the bar sized to the content length, later ones post the bytes read so far, and the finishing
 * call hides it. Both values are cast to int, so they must fit in an int.
 */
package com.pellevik.activity.network.download;

import android.os.Message;
import android.support.v4.widget.ContentLoadingProgressBar;

/**
 * Description:progress listener that drives a ContentLoadingProgressBar
 */
public class BarProgressListener implements ProgressListener {

    private BarProgressHandler handler;
    private boolean started = false;

    public BarProgressListener(ContentLoadingProgressBar bar) {
        handler = new BarProgressHandler(bar);
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        //1:显示并设置最大值 3:更新进度 2:隐藏
        if (!done) {
            if (!started) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.arg1 = (int) contentLength;
                handler.sendMessage(message);
                // started is never reset, so one instance serves a single transfer.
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

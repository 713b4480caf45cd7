/*
 * Shows, advances and hides a ContentLoadingProgressBar from messages a download listener posts,
 * so the bar calls run on the Looper thread that built this handler. Code 1 shows the bar with
 * arg1 as its maximum and zero progress, 3 sets arg1 as progress, and 2 hides it; any other code
 * is ignored.
 */
package com.pellevik.activity.network.download;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.ContentLoadingProgressBar;

/**
 * Description:bar progress update
 */
public class BarProgressHandler extends Handler {

    private ContentLoadingProgressBar bar;
    private int max;
    private int progress;

    public BarProgressHandler(ContentLoadingProgressBar bar) {
        this.bar = bar;
    }

    private void hideBar() {
        if (bar != null) {
            bar.hide();
            // Dropping the reference turns every later message into a no-op, so a hidden bar is
            // never shown again by this handler.
            bar = null;
        }
    }

    private void showBar(Message msg) {
        if (bar != null) {
            max = msg.arg1;
            progress = 0;
            bar.show();
            bar.setMax(max);
            bar.setProgress(progress);
        }
    }

    private void updateProgress(Message msg) {
        if (bar != null) {
            progress = msg.arg1;
            bar.setProgress(progress);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showBar(msg);
                break;
            case 2:
                hideBar();
                break;
            case 3:
                updateProgress(msg);
                break;
            default:
        }
    }

}

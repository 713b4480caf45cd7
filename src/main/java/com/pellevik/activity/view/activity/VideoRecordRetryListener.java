/*
 * Dialog button listener tied to one VideoRecordActivity at creation; each click is handed, with
 * its dialog and button index, to that activity's sendVideoOnConfirm.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class VideoRecordRetryListener implements DialogInterface.OnClickListener {

    private final VideoRecordActivity activity;

    private VideoRecordRetryListener(VideoRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener that keeps this activity reference.
     */
    public static DialogInterface.OnClickListener create(VideoRecordActivity activity) {
        return new VideoRecordRetryListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendVideoOnConfirm(dialog, which);
    }
}

/*
 * Dialog button listener tied to one MainActivity and a message fixed at creation; each click
 * passes that message, the dialog and the button index to confirmDownload.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final String message;

    private UpdateConfirmListener(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Each call builds a new listener, so every dialog can carry its own message.
     */
    public static DialogInterface.OnClickListener create(MainActivity activity, String message) {
        return new UpdateConfirmListener(activity, message);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDownload(message, dialog, which);
    }
}

/*
 * Dialog click handler for PhotoSquareActivity: it keeps two strings given at creation and passes
 * them, with the dialog and the pressed button index, to deleteTopic.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class PhotoSquareConfirmListener implements DialogInterface.OnClickListener {
    private final PhotoSquareActivity activity;
    private final String title;
    private final String content;

    private PhotoSquareConfirmListener(PhotoSquareActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    public static DialogInterface.OnClickListener create(PhotoSquareActivity activity, String title, String content) {
        return new PhotoSquareConfirmListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does not check which button was pressed; which goes through unchanged.
        activity.deleteTopic(title, content, dialog, which);
    }
}

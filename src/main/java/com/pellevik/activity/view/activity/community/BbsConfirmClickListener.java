/*
 * Dialog click handler that keeps a BBSActivity and two strings fixed at creation, and passes them
 * with the dialog and the pressed button index to the activity's onDeleteConfirmed.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class BbsConfirmClickListener implements DialogInterface.OnClickListener {
    private final BBSActivity activity;
    private final String title;
    private final String content;

    private BbsConfirmClickListener(BBSActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    public static DialogInterface.OnClickListener create(BBSActivity activity, String title, String content) {
        return new BbsConfirmClickListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is passed through unchanged, and this listener does not check which
        // button was pressed.
        activity.onDeleteConfirmed(title, content, dialog, which);
    }
}

/*
 * Dialog click handler that keeps a BBSActivity and two strings fixed at creation, and passes them
 * with the dialog and the pressed button index to the activity's deleteTopic.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class BbsOptionClickListener implements DialogInterface.OnClickListener {
    private final BBSActivity activity;
    private final String title;
    private final String content;

    private BbsOptionClickListener(BBSActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    public static DialogInterface.OnClickListener create(BBSActivity activity, String title, String content) {
        return new BbsOptionClickListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does not check which; deleteTopic receives it as it came from the dialog.
        activity.deleteTopic(title, content, dialog, which);
    }
}

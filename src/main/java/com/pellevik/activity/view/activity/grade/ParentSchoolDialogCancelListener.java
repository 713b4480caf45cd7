/*
 * Carries one notice's title and content to a dialog button. A click calls the wrapped activity's
 * deleteNotice with those two strings, the dialog and the index of the clicked button.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class ParentSchoolDialogCancelListener implements DialogInterface.OnClickListener {
    private final ParentSchoolActivity activity;
    private final String title;
    private final String content;

    private ParentSchoolDialogCancelListener(ParentSchoolActivity activity,
                                             String title, String content) {
        this.activity = activity;
        this.title = title;
        // Title and content are captured when the listener is created, so each dialog needs a
        // listener made for its own notice.
        this.content = content;
    }

    public static DialogInterface.OnClickListener create(ParentSchoolActivity activity,
                                                         String title, String content) {
        return new ParentSchoolDialogCancelListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deleteNotice(title, content, dialogInterface, i);
    }
}

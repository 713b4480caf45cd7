/*
 * Holds a notice's title and content for a dialog button. A click passes the activity, both
 * strings, the dialog and the button index to the static ParentSchoolActivity.confirmDelete.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class ParentSchoolDialogConfirmListener implements DialogInterface.OnClickListener {
    private final ParentSchoolActivity activity;
    private final String title;
    private final String content;

    private ParentSchoolDialogConfirmListener(ParentSchoolActivity activity,
                                              String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    public static DialogInterface.OnClickListener create(ParentSchoolActivity activity,
                                                         String title, String content) {
        return new ParentSchoolDialogConfirmListener(activity, title, content);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through the static entry point rather than an instance call. The
        // sibling cancel listener calls deleteNotice on the activity directly.
        ParentSchoolActivity.confirmDelete(activity, title, content, dialogInterface, i);
    }
}

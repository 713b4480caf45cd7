/*
 * Lets a dialog button report which notice it concerns. The id and title fixed at construction
 * travel with the dialog and the button index to confirmDelete.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

/**
 * Dialog click listener that carries the captured (id, title) to
 * NoticeListActivity.confirmDelete.
 */
final class NoticeListDialogConfirmListener implements DialogInterface.OnClickListener {

    private final NoticeListActivity activity;
    /**
     * Set once in the constructor and never reassigned, so repeated presses on one dialog always
     * name the same notice.
     */
    private final String id;
    private final String title;

    private NoticeListDialogConfirmListener(NoticeListActivity activity, String id, String title) {
        this.activity = activity;
        this.id = id;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(NoticeListActivity activity, String id, String title) {
        return new NoticeListDialogConfirmListener(activity, id, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No button filtering is done here; whatever which value the dialog supplies reaches
        // confirmDelete as is.
        activity.confirmDelete(id, title, dialog, which);
    }
}

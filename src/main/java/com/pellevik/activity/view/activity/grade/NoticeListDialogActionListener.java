/*
 * Binds a notice id and title when it is created. A later dialog button press then hands them to
 * deleteNotice, together with the dialog and the button index.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class NoticeListDialogActionListener implements DialogInterface.OnClickListener {

    private final NoticeListActivity activity;
    /**
     * Final and set only in the constructor, so every press on one dialog refers to the same
     * notice.
     */
    private final String id;
    private final String title;

    private NoticeListDialogActionListener(NoticeListActivity activity, String id, String title) {
        this.activity = activity;
        this.id = id;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(NoticeListActivity activity, String id, String title) {
        return new NoticeListDialogActionListener(activity, id, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index is passed on unchanged, so any check on which button was pressed happens
        // in deleteNotice.
        activity.deleteNotice(id, title, dialog, which);
    }
}

/*
 * Routes a dialog button press to the static NoticeListActivity.dismissDialog through one shared
 * instance that holds no state.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class NoticeListDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Built eagerly when the class loads. It keeps no activity reference, so every dialog can
     * reuse it.
     */
    private static final NoticeListDialogDismissListener instance = new NoticeListDialogDismissListener();

    private NoticeListDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NoticeListActivity.dismissDialog(dialog, which);
    }
}

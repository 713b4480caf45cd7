/*
 * Acts as a dialog button listener that keeps no state. Every click, with the clicked button
 * index, is handed to the static ParentSchoolActivity.dismissDialog.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * The one instance is built when the class loads and is reused by every getInstance caller.
     */
    private static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ParentSchoolActivity.dismissDialog(dialogInterface, i);
    }

}

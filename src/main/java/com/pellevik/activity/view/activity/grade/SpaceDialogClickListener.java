/*
 * Dialog button listener that carries a key and value fixed at creation and passes them, ahead of
 * the dialog and button id, to the space activity's onDialogClick.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;


final class SpaceDialogClickListener implements DialogInterface.OnClickListener {
    private final SpaceActivity activity;
    private final String key;
    private final String value;

    private SpaceDialogClickListener(SpaceActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    public static DialogInterface.OnClickListener create(SpaceActivity activity, String key, String value) {
        return new SpaceDialogClickListener(activity, key, value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The argument order matters: key, value, then dialog and which.
        this.activity.onDialogClick(this.key, this.value, dialog, which);
    }
}

/*
 * Dialog button listener that routes to onDialogConfirm: the key and value captured at creation go
 * first, then the dialog and the pressed button id.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;


final class SpaceDialogConfirmListener implements DialogInterface.OnClickListener {
    private final SpaceActivity activity;
    /**
     * Both strings are fixed per listener, so each distinct pair needs its own instance.
     */
    private final String key;
    private final String value;

    private SpaceDialogConfirmListener(SpaceActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    public static DialogInterface.OnClickListener create(SpaceActivity activity, String key, String value) {
        return new SpaceDialogConfirmListener(activity, key, value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogConfirm(this.key, this.value, dialog, which);
    }
}

/*
 * Single stateless dialog listener shared by all callers; each button press goes to the static
 * SpaceActivity.onDialogCancel with the dialog and button id.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;


final class SpaceDialogCancelListener implements DialogInterface.OnClickListener {
    private static final SpaceDialogCancelListener instance = new SpaceDialogCancelListener();

    private SpaceDialogCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SpaceActivity.onDialogCancel(dialog, which);
    }
}

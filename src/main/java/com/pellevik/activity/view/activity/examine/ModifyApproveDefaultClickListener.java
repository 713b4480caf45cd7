/*
 * Forwards dialog button clicks to the static ModifyApproveActivity.dismissDialog. It holds no
 * fields, so getInstance returns one shared instance.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

final class ModifyApproveDefaultClickListener implements DialogInterface.OnClickListener {

    private static final ModifyApproveDefaultClickListener INSTANCE = new ModifyApproveDefaultClickListener();

    private ModifyApproveDefaultClickListener() {}

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index reach dismissDialog unchanged.
        ModifyApproveActivity.dismissDialog(dialog, which);
    }
}

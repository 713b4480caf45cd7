/*
 * Field-free dialog click handler shared by all callers; every press goes to the static
 * BBSActivity.dismissDialog.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * One eagerly built instance is enough because the class holds no fields.
     */
    private static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BBSActivity.dismissDialog(dialog, which);
    }
}

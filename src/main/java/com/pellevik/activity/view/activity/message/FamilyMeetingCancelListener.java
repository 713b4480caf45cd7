/*
 * Stateless dialog button handler shared as one eagerly created instance. Each click passes its
 * dialog and button index to the static FamilyMeetingActivity.dismissDialog, so no activity
 * reference is kept.
 */
package com.pellevik.activity.view.activity.message;

import android.content.DialogInterface;

final class FamilyMeetingCancelListener implements DialogInterface.OnClickListener {
    private static final FamilyMeetingCancelListener INSTANCE = new FamilyMeetingCancelListener();

    private FamilyMeetingCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @java.lang.Override
    public void onClick(DialogInterface dialog, int which) {
        FamilyMeetingActivity.dismissDialog(dialog, which);
    }
}

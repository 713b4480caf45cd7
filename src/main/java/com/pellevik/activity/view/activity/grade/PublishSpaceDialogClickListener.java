/*
 * Dialog listener that forwards the dialog and the chosen item index to the publish activity's
 * onMediaChooserItemSelected, which decides what that index means.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;


final class PublishSpaceDialogClickListener implements DialogInterface.OnClickListener {
    private final PublishSpaceActivity activity;

    private PublishSpaceDialogClickListener(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PublishSpaceActivity activity) {
        return new PublishSpaceDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onMediaChooserItemSelected(dialog, which);
    }
}

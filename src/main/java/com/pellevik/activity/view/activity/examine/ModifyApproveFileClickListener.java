/*
 * Binds a file name and a File to a dialog button. On click it calls launchFile on the
 * ModifyApproveActivity with them, the dialog and the pressed button.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

import java.io.File;

final class ModifyApproveFileClickListener implements DialogInterface.OnClickListener {

    private final ModifyApproveActivity activity;

    /**
     * The name and the File are fixed at creation, so each file offered in a dialog needs its own
     * listener.
     */
    private final String fileName;

    private final File file;

    private ModifyApproveFileClickListener(ModifyApproveActivity activity, String fileName, File file) {
        this.activity = activity;
        this.fileName = fileName;
        this.file = file;
    }

    public static DialogInterface.OnClickListener create(ModifyApproveActivity activity, String fileName, File file) {
        return new ModifyApproveFileClickListener(activity, fileName, file);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does no checks, so a null fileName or file reaches launchFile as is.
        activity.launchFile(fileName, file, dialog, which);
    }
}

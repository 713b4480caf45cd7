/*
 * Carries a file name and a File into a dialog button click. On click it calls openFile on the
 * ApproveDetailActivity with them, plus the dialog and the pressed button.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.DialogInterface;

import java.io.File;

final class ApproveDetailFileClickListener implements DialogInterface.OnClickListener {

    private final ApproveDetailActivity activity;

    /**
     * The name and the File are fixed when create is called, so a different file needs a new
     * listener.
     */
    private final String fileName;

    private final File file;

    private ApproveDetailFileClickListener(ApproveDetailActivity activity, String fileName, File file) {
        this.activity = activity;
        this.fileName = fileName;
        this.file = file;
    }

    public static DialogInterface.OnClickListener create(ApproveDetailActivity activity, String fileName, File file) {
        return new ApproveDetailFileClickListener(activity, fileName, file);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does no checks, so a null fileName or file reaches openFile as is.
        activity.openFile(fileName, file, dialog, which);
    }
}

/*
 * Routes a dialog click to the wrapped activity's onMediaChooserClick. The dialog and the clicked
 * index are passed unchanged, so any meaning given to each index lives in that method.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class PublishNoticeDialogListener implements DialogInterface.OnClickListener {
    private final PublishNoticeActivity activity;

    private PublishNoticeDialogListener(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PublishNoticeActivity activity) {
        return new PublishNoticeDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onMediaChooserClick(dialogInterface, i);
    }
}

/*
 * Lets a plain view click close a Dialog. The listener keeps the dialog it was created with and
 * hands it, with the clicked view, to the static PublishNoticeActivity.dismissDialog.
 */
package com.pellevik.activity.view.activity.grade;

import android.app.Dialog;
import android.view.View;

final class PublishNoticeDialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    private PublishNoticeDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new PublishNoticeDialogDismissListener(dialog);
    }

    @Override
    public void onClick(View view) {
        PublishNoticeActivity.dismissDialog(dialog, view);
    }
}

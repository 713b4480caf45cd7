/*
 * Dialog click handler that forwards the dialog and the pressed button index to
 * CreateTopicActivity.launchMediaPicker.
 */
package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;

final class CreateTopicDismissListener implements DialogInterface.OnClickListener {
    private final CreateTopicActivity activity;

    private CreateTopicDismissListener(CreateTopicActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(CreateTopicActivity activity) {
        return new CreateTopicDismissListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No button filtering happens here, so every press on the attached dialog reaches
        // launchMediaPicker with its which value.
        activity.launchMediaPicker(dialog, which);
    }
}

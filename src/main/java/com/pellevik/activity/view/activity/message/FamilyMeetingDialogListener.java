/*
 * Dialog button handler that captures two strings when built and, on click, passes them to
 * FamilyMeetingActivity.deleteMeeting along with the dialog and button index. The second argument
 * of create is stored as label and goes first to deleteMeeting. The third is stored as content and
 * goes second.
 */
package com.pellevik.activity.view.activity.message;

import android.content.DialogInterface;

final class FamilyMeetingDialogListener implements DialogInterface.OnClickListener {
    private final String content;
    private final String label;
    private final FamilyMeetingActivity activity;

    private FamilyMeetingDialogListener(FamilyMeetingActivity familyMeetingActivity, String str, String str2) {
        this.activity = familyMeetingActivity;
        this.label = str;
        this.content = str2;
    }

    public static DialogInterface.OnClickListener create(FamilyMeetingActivity familyMeetingActivity, String str, String str2) {
        return new FamilyMeetingDialogListener(familyMeetingActivity, str, str2);
    }

    @java.lang.Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deleteMeeting(label, content, dialogInterface, i);
    }
}

/*
 * Dialog button listener that passes every click, with its dialog and button index, to
 * MainActivity.exitWithoutDialog; instances are built through the static create factory.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class SendClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private SendClickListener(MainActivity main) {
        activity = main;
    }

    public static DialogInterface.OnClickListener create(MainActivity main) {
        return new SendClickListener(main);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitWithoutDialog(dialog, which);
    }
}

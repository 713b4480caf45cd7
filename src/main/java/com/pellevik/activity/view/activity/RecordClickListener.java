/*
 * Dialog button listener that passes every click, with its dialog and button index, to
 * MainActivity.goToLoginAfterRemoval; instances are built through the static create factory.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class RecordClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private RecordClickListener(MainActivity main) {
        activity = main;
    }

    public static DialogInterface.OnClickListener create(MainActivity main) {
        return new RecordClickListener(main);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToLoginAfterRemoval(dialog, which);
    }
}

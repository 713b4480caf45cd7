/*
 * Dialog button listener that passes every click, with its dialog and button index, to
 * MainActivity.goToLoginAfterConflict; instances are built through the static create factory.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class CreateClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private CreateClickListener(MainActivity main) {
        activity = main;
    }

    public static DialogInterface.OnClickListener create(MainActivity main) {
        return new CreateClickListener(main);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goToLoginAfterConflict(dialog, which);
    }
}

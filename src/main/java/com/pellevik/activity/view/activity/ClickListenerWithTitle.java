/*
 * Dialog button listener that carries a link and, on any click, passes it with the dialog and
 * button index to MainActivity.onDownloadConfirmed; the private constructor makes create the only
 * way to build one.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class ClickListenerWithTitle implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String url;

    private ClickListenerWithTitle(MainActivity main, String string) {
        activity = main;
        url = string;
    }

    public static DialogInterface.OnClickListener create(MainActivity main, String link) {
        return new ClickListenerWithTitle(main, link);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDownloadConfirmed(url, dialog, which);
    }
}

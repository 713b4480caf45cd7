/*
 * Ties one name and URL pair to a dialog button. When the button is pressed,
 * CommunityFragment.onDeleteItem receives that pair together with the dialog and the pressed
 * button index, and the fragment does the work. The pair is fixed when the listener is built, so
 * each item needs its own listener from create.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

/**
 * Implements the dialog click callback.
 */
final class CommunityDialogListener implements DialogInterface.OnClickListener {
    private final CommunityFragment fragment;
    private final String name;
    private final String url;

    private CommunityDialogListener(CommunityFragment fragment, String name, String url) {
        this.fragment = fragment;
        this.name = name;
        this.url = url;
    }

    /**
     * Creates the dialog click listener.
     */
    public static DialogInterface.OnClickListener create(CommunityFragment fragment,
                                                         String name, String url) {
        return new CommunityDialogListener(fragment, name, url);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.onDeleteItem(name, url, dialogInterface, i);
    }
}

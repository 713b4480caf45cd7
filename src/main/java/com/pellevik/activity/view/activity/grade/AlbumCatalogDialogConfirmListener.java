/*
 * Lets a dialog button report which album it concerns. The id and title fixed at construction
 * travel with the dialog and the button index to onDeleteItemClick.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

/**
 * Dialog click listener that carries the captured (id, title) to
 * AlbumCatalogActivity.onDeleteItemClick.
 */
final class AlbumCatalogDialogConfirmListener implements DialogInterface.OnClickListener {

    private final AlbumCatalogActivity activity;
    /**
     * Final and set only in the constructor, so repeated presses on one dialog always name the
     * same album.
     */
    private final String id;
    private final String title;

    private AlbumCatalogDialogConfirmListener(AlbumCatalogActivity activity, String id, String title) {
        this.activity = activity;
        this.id = id;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(AlbumCatalogActivity activity, String id, String title) {
        return new AlbumCatalogDialogConfirmListener(activity, id, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No button filtering is done here; whatever which value the dialog supplies reaches
        // onDeleteItemClick as is.
        activity.onDeleteItemClick(id, title, dialog, which);
    }
}

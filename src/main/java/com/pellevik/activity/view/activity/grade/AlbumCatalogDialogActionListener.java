/*
 * Binds an album id and title when it is created. A later dialog button press then hands them to
 * deleteAlbum, together with the dialog and the pressed button index.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

/**
 * Dialog click listener that carries the captured (id, title) to
 * AlbumCatalogActivity.deleteAlbum.
 */
final class AlbumCatalogDialogActionListener implements DialogInterface.OnClickListener {

    private final AlbumCatalogActivity activity;
    /**
     * Set once in the constructor and never reassigned, so every click on the same dialog reports
     * the same album.
     */
    private final String id;
    private final String title;

    private AlbumCatalogDialogActionListener(AlbumCatalogActivity activity, String id, String title) {
        this.activity = activity;
        this.id = id;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(AlbumCatalogActivity activity, String id, String title) {
        return new AlbumCatalogDialogActionListener(activity, id, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index is passed on unchanged, so any check on which button was pressed happens
        // in deleteAlbum.
        activity.deleteAlbum(id, title, dialog, which);
    }
}

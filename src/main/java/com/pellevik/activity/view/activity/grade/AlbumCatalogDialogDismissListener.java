/*
 * Routes a dialog button press to the static AlbumCatalogActivity.dismissDialog through one shared
 * instance that holds no state.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;

final class AlbumCatalogDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Built eagerly when the class loads. It keeps no activity reference, so every dialog can
     * reuse it.
     */
    private static final AlbumCatalogDialogDismissListener instance = new AlbumCatalogDialogDismissListener();

    private AlbumCatalogDialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlbumCatalogActivity.dismissDialog(dialog, which);
    }
}

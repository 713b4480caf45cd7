/*
 * Adapts a View click into a call on AlbumCatalogActivity.onBackClick, passing the clicked view
 * along. Instances come only from create, because the constructor is private.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;

/**
 * Forwards view clicks to AlbumCatalogActivity.
 */
final class AlbumCatalogClickListener implements View.OnClickListener {

    private final AlbumCatalogActivity activity;

    private AlbumCatalogClickListener(AlbumCatalogActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AlbumCatalogActivity activity) {
        return new AlbumCatalogClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Every click goes to onBackClick, whichever view was clicked.
        activity.onBackClick(v);
    }
}

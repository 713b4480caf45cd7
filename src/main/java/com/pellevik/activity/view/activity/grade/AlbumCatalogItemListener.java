/*
 * Connects AlbumAdapter's selection callback to the catalog screen, so choosing an album passes
 * its id and title straight to showAlbumMenu.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.AlbumAdapter;

/**
 * Forwards an album item's (id, title) to the activity's album menu.
 */
final class AlbumCatalogItemListener implements AlbumAdapter.AlbumSelectListener {

    /**
     * The listener keeps this activity reachable for as long as the listener itself is reachable.
     */
    private final AlbumCatalogActivity activity;

    private AlbumCatalogItemListener(AlbumCatalogActivity activity) {
        this.activity = activity;
    }

    public static AlbumAdapter.AlbumSelectListener create(AlbumCatalogActivity activity) {
        return new AlbumCatalogItemListener(activity);
    }

    @Override
    public void onAlbumSelected(String id, String title) {
        // Both strings are passed on unchecked; a null id or title reaches showAlbumMenu as is.
        activity.showAlbumMenu(id, title);
    }
}

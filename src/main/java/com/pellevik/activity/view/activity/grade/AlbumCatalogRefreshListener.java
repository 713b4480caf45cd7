/*
 * Turns a SwipyRefreshLayout pull into a call on AlbumCatalogActivity.refreshAlbums. The
 * SwipyRefreshLayoutDirection is passed on unchanged, and it tells a pull from the top apart from
 * one at the bottom.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class AlbumCatalogRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final AlbumCatalogActivity activity;

    private AlbumCatalogRefreshListener(AlbumCatalogActivity activity) {
        this.activity = activity;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(AlbumCatalogActivity activity) {
        return new AlbumCatalogRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // No direction is filtered here, so every refresh gesture reaches refreshAlbums.
        activity.refreshAlbums(direction);
    }
}

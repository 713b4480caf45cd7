/*
 * Connects an album page request to AlbumListPresenter by casting the result to XAlbums and
 * calling onAlbumsLoaded. That method stores the page size for the next-page check and shows the
 * list.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAlbums;
import com.pellevik.activity.network.ResultCallback;

final class AlbumsLoadAction implements ResultCallback {
    private final AlbumListPresenter presenter;

    private AlbumsLoadAction(AlbumListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AlbumListPresenter presenter) {
        return new AlbumsLoadAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onAlbumsLoaded((XAlbums) o);
    }
}

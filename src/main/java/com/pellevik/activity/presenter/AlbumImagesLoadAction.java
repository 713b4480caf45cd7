/*
 * Connects an image page request to AlbumImagesPresenter by casting the result to XAlbumImages and
 * passing it to onImagesLoaded, which records the page size and updates the view.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAlbumImages;
import com.pellevik.activity.network.ResultCallback;

final class AlbumImagesLoadAction implements ResultCallback {
    private final AlbumImagesPresenter presenter;

    private AlbumImagesLoadAction(AlbumImagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AlbumImagesPresenter presenter) {
        return new AlbumImagesLoadAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onImagesLoaded((XAlbumImages) o);
    }
}

/*
 * Routes the outcome of an album image delete request to AlbumImagesPresenter.onDeleteResult,
 * casting the untyped result to HttpData. Any other result type throws ClassCastException at the
 * cast.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class AlbumImageDeleteAction implements ResultCallback {
    private final AlbumImagesPresenter presenter;

    private AlbumImageDeleteAction(AlbumImagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AlbumImagesPresenter presenter) {
        return new AlbumImageDeleteAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onDeleteResult((HttpData) o);
    }
}

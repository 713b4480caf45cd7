/*
 * Adapts a network ResultCallback to AlbumListPresenter by casting the result to HttpData and
 * handing it to onDeleteResult. A result of any other type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class AlbumDeleteAction implements ResultCallback {
    private final AlbumListPresenter presenter;

    private AlbumDeleteAction(AlbumListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AlbumListPresenter presenter) {
        return new AlbumDeleteAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onDeleteResult((HttpData) o);
    }
}

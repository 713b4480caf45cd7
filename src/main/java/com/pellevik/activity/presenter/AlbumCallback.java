/*
 * Adapts the untyped ResultCallback to AlbumPresenter2 by casting each result to HttpData and
 * passing it to showMessage; create is the only way to build one.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class AlbumCallback implements ResultCallback {
    private final AlbumPresenter2 presenter;

    private AlbumCallback(AlbumPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(AlbumPresenter2 presenter) {
        return new AlbumCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.showMessage((HttpData) result);
    }
}

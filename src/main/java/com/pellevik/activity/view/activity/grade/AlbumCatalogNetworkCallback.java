package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.network.CompleteCallback;


/**
 * Calls stopRefreshing on the catalog activity when the request signals completion through
 * onRequestFinished; no result data is passed along.
 */
final class AlbumCatalogNetworkCallback implements CompleteCallback {
    private final AlbumCatalogActivity activity;

    private AlbumCatalogNetworkCallback(AlbumCatalogActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(AlbumCatalogActivity activity) {
        return new AlbumCatalogNetworkCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        this.activity.stopRefreshing();
    }
}

package com.pellevik.activity.view.activity.grade;

import rx.Observable;

/**
 * Subscription callback that hands the subscriber to activity.compressImages.
 */
final class CreateAlbumUploadCallback implements Observable.OnSubscribe {

    private final CreateAlbumActivity activity;

    private CreateAlbumUploadCallback(CreateAlbumActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(CreateAlbumActivity activity) {
        return new CreateAlbumUploadCallback(activity);
    }

    @Override
    public void call(Object value) {
        // The value is cast to rx.Subscriber; any other type throws ClassCastException before
        // compressImages runs.
        activity.compressImages((rx.Subscriber) value);
    }
}

package com.pellevik.activity.view.activity.grade;

import rx.b_2;

/**
 * Subscription callback that hands the subscriber to activity.compressImages.
 */
final class CreateAlbumUploadCallback implements b_2.b {

    private final CreateAlbumActivity activity;

    private CreateAlbumUploadCallback(CreateAlbumActivity activity) {
        this.activity = activity;
    }

    public static b_2.b create(CreateAlbumActivity activity) {
        return new CreateAlbumUploadCallback(activity);
    }

    @Override
    public void call(Object value) {
        // The value is cast to rx.h; any other type throws ClassCastException before
        // compressImages runs.
        activity.compressImages((rx.h) value);
    }
}

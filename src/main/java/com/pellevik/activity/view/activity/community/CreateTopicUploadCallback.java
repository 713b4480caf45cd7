package com.pellevik.activity.view.activity.community;

import rx.Observable;

/**
 * Runs on subscribe. The subscriber must be an rx.Subscriber, since it is cast and passed to
 * compressSelectedImages.
 */
final class CreateTopicUploadCallback implements Observable.OnSubscribe {
    private final CreateTopicActivity activity;

    private CreateTopicUploadCallback(CreateTopicActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(CreateTopicActivity activity) {
        return new CreateTopicUploadCallback(activity);
    }

    @Override
    public void call(Object handler) {
        activity.compressSelectedImages((rx.Subscriber) handler);
    }
}

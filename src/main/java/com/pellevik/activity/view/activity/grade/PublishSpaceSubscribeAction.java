package com.pellevik.activity.view.activity.grade;


import rx.Observable;

/**
 * Hands each received object, cast to rx.Subscriber, to the upload handler's compressImages;
 * another type throws ClassCastException.
 */
final class PublishSpaceSubscribeAction implements Observable.OnSubscribe {
    private final PublishSpaceUploadHandler owner;

    private PublishSpaceSubscribeAction(PublishSpaceUploadHandler handler) {
        this.owner = handler;
    }

    public static Observable.OnSubscribe create(PublishSpaceUploadHandler handler) {
        return new PublishSpaceSubscribeAction(handler);
    }

    @Override
    public void call(Object object) {
        this.owner.compressImages((rx.Subscriber) object);
    }
}

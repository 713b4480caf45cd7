package com.pellevik.activity.view.activity.grade;

import java.lang.invoke.LambdaForm$Hidden;

import rx.b_2;

/**
 * Hands each received object, cast to rx.h, to the upload handler's subscribe; another type throws
 * ClassCastException.
 */
final class PublishSpaceSubscribeAction implements b_2.b {
    private final PublishSpaceUploadHandler owner;

    private PublishSpaceSubscribeAction(PublishSpaceUploadHandler handler) {
        this.owner = handler;
    }

    public static b_2.b create(PublishSpaceUploadHandler handler) {
        return new PublishSpaceSubscribeAction(handler);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        this.owner.subscribe((rx.h) object);
    }
}

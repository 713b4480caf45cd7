/*
 * Supplies the subscribe logic for an RxJava Observable. On each subscription it hands the
 * captured item list and the subscriber to the static NoticeDetailActivity.compressImages.
 */
package com.pellevik.activity.view.activity.grade;

import java.util.List;

import rx.Observable;

final class NoticeDetailSubscriber implements Observable.OnSubscribe {

    private final List items;

    private NoticeDetailSubscriber(List items) {
        this.items = items;
    }

    public static Observable.OnSubscribe create(List items) {
        return new NoticeDetailSubscriber(items);
    }

    @Override
    public void call(Object t) {
        // Any value other than an rx.Subscriber throws ClassCastException here.
        rx.Subscriber s = (rx.Subscriber) t;
        NoticeDetailActivity.compressImages(items, s);
    }
}

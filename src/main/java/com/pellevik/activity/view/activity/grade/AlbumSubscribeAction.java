package com.pellevik.activity.view.activity.grade;

import java.util.List;

import rx.Observable;

/**
 * Passes the captured list and each received object, cast to rx.Subscriber, to the static
 * AlbumActivity.subscribe.
 */
final class AlbumSubscribeAction implements Observable.OnSubscribe {
    private final List list;

    private AlbumSubscribeAction(List list) {
        this.list = list;
    }

    public static Observable.OnSubscribe create(List list) {
        return new AlbumSubscribeAction(list);
    }

    @Override
    public void call(Object object) {
        AlbumActivity.subscribe(list, (rx.Subscriber) object);
    }
}

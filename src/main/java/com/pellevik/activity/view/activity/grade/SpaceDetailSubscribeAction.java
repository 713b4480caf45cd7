package com.pellevik.activity.view.activity.grade;

import java.util.List;

import rx.Observable;

/**
 * Passes the list captured at creation, plus each received object cast to rx.Subscriber, to the
 * static SpaceDetailActivity.compressImages.
 */
final class SpaceDetailSubscribeAction implements Observable.OnSubscribe {
    private final List list;

    private SpaceDetailSubscribeAction(List list) {
        this.list = list;
    }

    public static Observable.OnSubscribe create(List list) {
        return new SpaceDetailSubscribeAction(list);
    }

    @Override
    public void call(Object object) {
        SpaceDetailActivity.compressImages(this.list, (rx.Subscriber) object);
    }
}

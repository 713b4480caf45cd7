package com.pellevik.activity.view.activity.grade;

import rx.Observable;

final class PublishNoticeSubscriber implements Observable.OnSubscribe {
    private final PublishNoticeActivity activity;

    private PublishNoticeSubscriber(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(PublishNoticeActivity activity) {
        return new PublishNoticeSubscriber(activity);
    }

    @Override
    public void call(Object subscriber) {
        // Assumes the object passed to call is an rx.Subscriber. Any other type fails the cast.
        activity.prepareImageFiles((rx.Subscriber) subscriber);
    }

}

package com.pellevik.activity.view.activity.grade;

import rx.b_2;

final class PublishNoticeSubscriber implements b_2.b {
    private final PublishNoticeActivity activity;

    private PublishNoticeSubscriber(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static b_2.b create(PublishNoticeActivity activity) {
        return new PublishNoticeSubscriber(activity);
    }

    @Override
    public void call(Object subscriber) {
        // Assumes the object passed to call is an rx.h. Any other type fails the cast.
        PublishNoticeActivity.prepareImageFiles(activity, (rx.h) subscriber);
    }

}

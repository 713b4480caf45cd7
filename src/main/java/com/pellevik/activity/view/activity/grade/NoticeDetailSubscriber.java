package com.pellevik.activity.view.activity.grade;

import java.util.List;

import rx.b_2;

final class NoticeDetailSubscriber implements b_2.b {

    private final List items;

    private NoticeDetailSubscriber(List items) {
        this.items = items;
    }

    public static b_2.b create(List items) {
        return new NoticeDetailSubscriber(items);
    }

    @Override
    public void call(Object t) {
        rx.h s = (rx.h) t;
        // The call is static, so this listener holds no activity reference, only the items list.
        NoticeDetailActivity.compressImages(items, s);
    }
}

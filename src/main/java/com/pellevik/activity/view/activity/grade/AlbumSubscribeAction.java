package com.pellevik.activity.view.activity.grade;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.b_2;

/**
 * Passes the captured list and each received object, cast to rx.h, to the static
 * AlbumActivity.subscribe.
 */
final class AlbumSubscribeAction implements b_2.b {
    private final List list;

    private AlbumSubscribeAction(List list) {
        this.list = list;
    }

    public static b_2.b create(List list) {
        return new AlbumSubscribeAction(list);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        AlbumActivity.subscribe(list, (rx.h) object);
    }
}

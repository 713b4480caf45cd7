package com.pellevik.activity.view.activity.grade;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.b_2;

/**
 * Passes the list captured at creation, plus each received object cast to rx.h, to the static
 * SpaceDetailActivity.subscribe.
 */
final class SpaceDetailSubscribeAction implements b_2.b {
    private final List list;

    private SpaceDetailSubscribeAction(List list) {
        this.list = list;
    }

    public static b_2.b create(List list) {
        return new SpaceDetailSubscribeAction(list);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        SpaceDetailActivity.subscribe(this.list, (rx.h) object);
    }
}

package com.pellevik.activity.view.activity.examine;

import java.util.List;

import rx.b_2;

final class CreateApproveItemsAction implements b_2.b {

    private final List items;

    private CreateApproveItemsAction(List items) {
        this.items = items;
    }

    public static b_2.b create(List items) {
        return new CreateApproveItemsAction(items);
    }

    @Override
    public void call(Object o) {
        // The argument is cast to rx.h; a value of another type throws ClassCastException.
        CreateApproveActivity.prepareFiles(items, ((rx.h) o));
    }
}

package com.pellevik.activity.view.activity.examine;

import java.util.List;

import rx.Observable;

final class CreateApproveItemsAction implements Observable.OnSubscribe {

    private final List items;

    private CreateApproveItemsAction(List items) {
        this.items = items;
    }

    public static Observable.OnSubscribe create(List items) {
        return new CreateApproveItemsAction(items);
    }

    @Override
    public void call(Object o) {
        // The argument is cast to rx.Subscriber; a value of another type throws ClassCastException.
        CreateApproveActivity.prepareFiles(items, ((rx.Subscriber) o));
    }
}

/*
 * RxJava OnSubscribe whose call hands the list captured by create, and the cast subscriber, to the
 * static FileManagerActivity.toFiles. It runs again for each subscription.
 */
package com.pellevik.activity.view.activity.message;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FileManagerLoadCallback implements Observable.OnSubscribe {
    private final List list;

    private FileManagerLoadCallback(List list) {
        this.list = list;
    }

    public static Observable.OnSubscribe create(List list) {
        return new FileManagerLoadCallback(list);
    }

    @java.lang.Override
    public void call(Object obj) {
        FileManagerActivity.toFiles(list, (Subscriber) obj);
    }
}

/*
 * Receives values through a raw RxJava Action1 and hands each one, cast to Long, to
 * ClearCacheActivity's static refreshAdapter along with the activity bound at creation.
 */
package com.pellevik.activity.view.activity.mine;

import rx.functions.Action1;

final class ClearCacheResultCallback implements Action1 {
    private final ClearCacheActivity activity;

    private ClearCacheResultCallback(ClearCacheActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ClearCacheActivity activity) {
        return new ClearCacheResultCallback(activity);
    }

    @Override
    public void call(Object o) {
        // A value of any other type throws ClassCastException at this cast, while null passes
        // through unchanged.
        ClearCacheActivity.refreshAdapter(activity, (java.lang.Long) o);
    }
}

package com.pellevik.activity.view.activity.mine;

import rx.functions.Action1;

/**
 * Raw Action1 that expects a Boolean for setPermissionGranted. Any other emitted type throws
 * ClassCastException.
 */
final class InformationLoadCallback implements Action1 {
    private final InformationActivity activity;

    private InformationLoadCallback(InformationActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(InformationActivity activity) {
        return new InformationLoadCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.setPermissionGranted((java.lang.Boolean) o);
    }
}

/*
 * Receives a presenter's selection result and passes it, with its type string, to the static
 * OfficeGroupActivity.showGroups for the wrapped activity.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.List;

final class OfficeGroupResultCallback implements BaseAddressPresenter.SelectionCallback {
    private final OfficeGroupActivity activity;

    private OfficeGroupResultCallback(OfficeGroupActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(OfficeGroupActivity activity) {
        return new OfficeGroupResultCallback(activity);
    }

    @Override
    public void onResult(Object data, String type) {
        // The data is cast to a raw List before the call, so non-null data of another type throws
        // ClassCastException here.
        OfficeGroupActivity.showGroups(activity, (List) data, type);
    }
}

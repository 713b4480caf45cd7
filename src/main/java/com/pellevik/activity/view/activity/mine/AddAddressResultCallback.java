/*
 * Implements BaseAddressPresenter.SelectionCallback for AddAddressActivity, forwarding each result
 * and its accompanying string to the activity's static onSaveResult together with the activity
 * held since create.
 */
package com.pellevik.activity.view.activity.mine;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class AddAddressResultCallback implements BaseAddressPresenter.SelectionCallback {
    private final AddAddressActivity activity;

    private AddAddressResultCallback(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(AddAddressActivity activity) {
        return new AddAddressResultCallback(activity);
    }

    @Override
    public void onResult(Object o, String s) {
        // The untyped result is cast to HttpData before the call, so a non-null result of any
        // other type throws ClassCastException here.
        AddAddressActivity.onSaveResult(activity, (HttpData) o, s);
    }
}

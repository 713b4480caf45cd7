/*
 * Routes a view click to AddAddressActivity's static onConfirm with the activity bound at creation
 * and the clicked view; the private constructor leaves create as the only entry point.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

final class AddAddressViewClickListener implements View.OnClickListener {
    private final AddAddressActivity activity;

    private AddAddressViewClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {
        return new AddAddressViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AddAddressActivity.onConfirm(activity, view);
    }
}

/*
 * Adapts a view click to AddAddressActivity's static onBackClick, passing the activity captured at
 * creation together with the clicked view; instances come only from the static create method.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

final class AddAddressClickListener implements View.OnClickListener {
    private final AddAddressActivity activity;

    private AddAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddAddressActivity activity) {
        return new AddAddressClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AddAddressActivity.onBackClick(activity, view);
    }
}

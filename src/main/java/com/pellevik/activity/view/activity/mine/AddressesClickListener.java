/*
 * Adapts a view click to AddressesActivity's static onBackClick, handing over the activity
 * captured by create and the view that was clicked; the constructor is private.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

final class AddressesClickListener implements View.OnClickListener {
    private final AddressesActivity activity;

    private AddressesClickListener(AddressesActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddressesActivity activity) {
        return new AddressesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AddressesActivity.onBackClick(activity, view);
    }
}

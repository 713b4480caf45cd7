/*
 * Relays a dialog's dismiss event to AddAddressActivity's static onDialogDismiss, passing along
 * the activity bound at creation and the dismissed dialog interface. Instances are built only
 * through the static create factory.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.DialogInterface;

final class AddAddressDismissListener implements DialogInterface.OnDismissListener {
    private final AddAddressActivity activity;

    private AddAddressDismissListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnDismissListener create(AddAddressActivity activity) {
        return new AddAddressDismissListener(activity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AddAddressActivity.onDialogDismiss(activity, dialogInterface);
    }
}

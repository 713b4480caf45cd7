/*
 * Holds the InformationActivity passed to create and calls that activity's instance method with
 * the clicked view; the private constructor leaves the static factory as the only way to obtain
 * one.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to InformationActivity.openAddresses. Each item has its own listener class.
 */
final class InformationFirstClickListener implements View.OnClickListener {
    private final InformationActivity activity;

    private InformationFirstClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(InformationActivity activity) {
        return new InformationFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAddresses(view);
    }
}

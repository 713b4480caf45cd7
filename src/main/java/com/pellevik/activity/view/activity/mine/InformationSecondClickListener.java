/*
 * Holds the InformationActivity passed to create and calls its instance method with the clicked
 * view, so the click handling itself lives in the activity; instances come only from create.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to InformationActivity.submitInfo. Each item has its own listener class.
 */
final class InformationSecondClickListener implements View.OnClickListener {
    private final InformationActivity activity;

    private InformationSecondClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(InformationActivity activity) {
        return new InformationSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.submitInfo(view);
    }
}

/*
 * Holds the InformationActivity passed to create and calls its instance method with the clicked
 * view, leaving all back handling inside the activity; the constructor is private, so create is
 * the only way in.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to InformationActivity.onBackClick. Each item has its own listener class.
 */
final class InformationThirdClickListener implements View.OnClickListener {
    private final InformationActivity activity;

    private InformationThirdClickListener(InformationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(InformationActivity activity) {
        return new InformationThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

/*
 * Sends a View click on to PickFileActivity.onBackClick, along with the activity given to create.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class PickFileClickListener implements View.OnClickListener {
    private final PickFileActivity activity;

    private PickFileClickListener(PickFileActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the sole way to create one.
     */
    public static View.OnClickListener create(PickFileActivity activity) {
        return new PickFileClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PickFileActivity.onBackClick(activity, view);
    }
}

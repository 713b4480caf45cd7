/*
 * Forwards a View click to PickAudioActivity.onBackClick, together with the activity given to
 * create and the clicked view.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class PickAudioClickListener implements View.OnClickListener {
    private final PickAudioActivity activity;

    private PickAudioClickListener(PickAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * This factory is the only way to build an instance, because the constructor is private.
     */
    public static View.OnClickListener create(PickAudioActivity activity) {
        return new PickAudioClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PickAudioActivity.onBackClick(activity, view);
    }
}

/*
 * Click listener that calls the space activity's onSpaceClick with the clicked view; the activity
 * reference is its only state.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class SpaceClickListener implements View.OnClickListener {
    private final SpaceActivity activity;

    private SpaceClickListener(SpaceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SpaceActivity activity) {
        return new SpaceClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSpaceClick(v);
    }
}

/*
 * Adapts a view click to ClearCacheActivity's static onBackClick, passing the activity captured by
 * create and the clicked view; no other work happens on the click.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

final class ClearCacheClickListener implements View.OnClickListener {
    private final ClearCacheActivity activity;

    private ClearCacheClickListener(ClearCacheActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClearCacheActivity activity) {
        return new ClearCacheClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ClearCacheActivity.onBackClick(activity, view);
    }
}

/*
 * Adapts a view click to FeedbackActivity's static onBackClick, passing the activity bound by
 * create and the clicked view; the constructor is private.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    private final FeedbackActivity activity;

    private FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeedbackActivity activity) {
        return new FeedbackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity.onBackClick(activity, view);
    }
}

/*
 * Click listener that calls the publish activity's onBackClick with the clicked view; the view
 * passes through unchanged and nothing else happens here.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class PublishSpaceSubmitClickListener implements View.OnClickListener {
    private final PublishSpaceActivity activity;

    private PublishSpaceSubmitClickListener(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PublishSpaceActivity activity) {
        return new PublishSpaceSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackClick(v);
    }
}

/*
 * View click listener that passes the clicked view to the publish activity's showMediaChooser; its
 * only state is the activity reference.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class PublishSpaceClickListener implements View.OnClickListener {
    private final PublishSpaceActivity activity;

    private PublishSpaceClickListener(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PublishSpaceActivity activity) {
        return new PublishSpaceClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.showMediaChooser(v);
    }
}

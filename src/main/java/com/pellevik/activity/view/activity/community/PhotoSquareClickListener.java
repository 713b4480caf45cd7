/*
 * View click listener that passes the clicked view to PhotoSquareActivity.onBackClick.
 */
package com.pellevik.activity.view.activity.community;

import android.view.View;

final class PhotoSquareClickListener implements View.OnClickListener {
    private final PhotoSquareActivity activity;

    private PhotoSquareClickListener(PhotoSquareActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoSquareActivity activity) {
        return new PhotoSquareClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The view is forwarded untouched, and this class holds no state besides the activity.
        activity.onBackClick(v);
    }
}

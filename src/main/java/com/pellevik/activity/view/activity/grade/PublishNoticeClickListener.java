package com.pellevik.activity.view.activity.grade;

import android.view.View;

/**
 * A click is forwarded to the activity's onBackClick along with the view.
 */
final class PublishNoticeClickListener implements View.OnClickListener {
    private final PublishNoticeActivity activity;

    private PublishNoticeClickListener(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PublishNoticeActivity activity) {
        return new PublishNoticeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

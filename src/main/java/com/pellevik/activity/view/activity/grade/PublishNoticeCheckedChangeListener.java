/*
 * Wraps one PublishNoticeActivity as a RadioGroup listener. create builds it, and every change
 * passes the group and the checked id through unchanged.
 */
package com.pellevik.activity.view.activity.grade;

import android.widget.RadioGroup;

/**
 * A change of the checked content type is handed to the activity's onContentTypeChecked.
 */
final class PublishNoticeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final PublishNoticeActivity activity;

    private PublishNoticeCheckedChangeListener(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static RadioGroup.OnCheckedChangeListener create(PublishNoticeActivity activity) {
        return new PublishNoticeCheckedChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the newly checked radio button's view id as RadioGroup reports it, or -1 when the
        // group's check is cleared.
        activity.onContentTypeChecked(radioGroup, i);
    }
}

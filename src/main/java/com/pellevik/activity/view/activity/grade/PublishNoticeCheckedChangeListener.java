package com.pellevik.activity.view.activity.grade;

import android.widget.RadioGroup;

/**
 * A change of the checked content type is handed to the activity's static handler.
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
        PublishNoticeActivity.onContentTypeChecked(activity, radioGroup, i);
    }
}

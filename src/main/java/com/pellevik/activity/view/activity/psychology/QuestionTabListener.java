/*
 * Forwards the question list's RadioGroup check changes to QuestionListActivity.onTabChecked;
 * instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import android.widget.RadioGroup;

final class QuestionTabListener implements RadioGroup.OnCheckedChangeListener {

    private final QuestionListActivity activity;

    private QuestionTabListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    public static RadioGroup.OnCheckedChangeListener create(QuestionListActivity activity) {
        return new QuestionTabListener(activity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        activity.onTabChecked(radioGroup, i);
    }
}

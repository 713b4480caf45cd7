/*
 * Forwards the select-all checkbox's check changes to ChooseAnswerActivity.onCheckChanged. The
 * constructor is private, so instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import android.widget.CompoundButton;

final class ChooseAnswerCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ChooseAnswerActivity activity;

    private ChooseAnswerCheckListener(ChooseAnswerActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChooseAnswerActivity activity) {
        return new ChooseAnswerCheckListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onCheckChanged(compoundButton, isChecked);
    }
}

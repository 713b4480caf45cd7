/*
 * Forwards a CompoundButton check change to the static ExamineListActivity.onFilterChecked. The
 * activity bound at creation goes first, followed by the button and its new state.
 */
package com.pellevik.activity.view.activity.examine;

import android.widget.CompoundButton;

final class ExamineListCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final ExamineListActivity activity;

    private ExamineListCheckedListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(ExamineListActivity activity) {
        return new ExamineListCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button itself is passed on, so one listener can serve several buttons and the target
        // can tell them apart.
        ExamineListActivity.onFilterChecked(activity, buttonView, isChecked);
    }
}

/*
 * Compound button listener that forwards the toggled button and its new checked state, z, to the
 * selection activity's onOptionToggled.
 */
package com.pellevik.activity.view.activity.grade;

import android.widget.CompoundButton;


final class SelectScoreToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SelectScoreActivity activity;

    private SelectScoreToggleListener(SelectScoreActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SelectScoreActivity activity) {
        return new SelectScoreToggleListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // z is true when the button became checked and false when it was unchecked.
        this.activity.onOptionToggled(compoundButton, z);
    }
}

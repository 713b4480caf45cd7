/*
 * Radio group listener that passes the group and the newly checked button id to the selection
 * activity's onOptionGroupChecked.
 */
package com.pellevik.activity.view.activity.grade;

import android.widget.RadioGroup;


final class SelectScoreCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final SelectScoreActivity activity;

    private SelectScoreCheckChangeListener(SelectScoreActivity activity) {
        this.activity = activity;
    }

    public static RadioGroup.OnCheckedChangeListener create(SelectScoreActivity activity) {
        return new SelectScoreCheckChangeListener(activity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the checked button's id, or -1 when the check is cleared.
        this.activity.onOptionGroupChecked(radioGroup, i);
    }
}

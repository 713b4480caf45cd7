/*
 * Connects the settings switch to SystemSettingActivity: every checked-state change is passed with
 * its button and new value to updateSettingSwitch on the activity given to create.
 */
package com.pellevik.activity.view.activity.mine;

import android.widget.CompoundButton;

final class SystemSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SystemSettingActivity activity;

    private SystemSettingCheckedListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SystemSettingActivity activity) {
        return new SystemSettingCheckedListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.updateSettingSwitch(compoundButton, b);
    }
}

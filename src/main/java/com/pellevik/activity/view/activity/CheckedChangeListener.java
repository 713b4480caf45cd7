/*
 * Forwards each tab change from a RadioGroup to MainActivity.onTabChecked, passing the group and
 * the checked id unchanged; instances come only from the static create factory because the
 * constructor is private.
 */
package com.pellevik.activity.view.activity;

import android.widget.RadioGroup;

final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final MainActivity activity;

    private CheckedChangeListener(MainActivity main) {
        activity = main;
    }

    public static RadioGroup.OnCheckedChangeListener create(MainActivity main) {
        return new CheckedChangeListener(main);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onTabChecked(group, checkedId);
    }
}

/*
 * Bridges a button's toggle callback to AgreeActivity, so the activity receives checked changes
 * without implementing the listener interface itself.
 */
package com.pellevik.activity.view.activity.examine;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to AgreeActivity.onCheckChanged and holds a strong
 * reference to the activity.
 */
final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final AgreeActivity activity;

    private AgreeCheckedListener( AgreeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns only the listener interface type, and each call makes a new instance bound to the
     * given activity.
     */
    public static CompoundButton.OnCheckedChangeListener create( AgreeActivity activity){
        return new AgreeCheckedListener(activity);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.onCheckChanged(buttonView, isChecked);
    }
}

/*
 * Holds the PersonHomeActivity given to create and calls its instance method with the clicked
 * view, so back handling stays in the activity; create is the only way to build one.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to PersonHomeActivity.onBackClick. Each clickable has its own listener class.
 */
final class PersonHomeSecondClickListener implements View.OnClickListener {
    private final PersonHomeActivity activity;

    private PersonHomeSecondClickListener(PersonHomeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonHomeActivity activity) {
        return new PersonHomeSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

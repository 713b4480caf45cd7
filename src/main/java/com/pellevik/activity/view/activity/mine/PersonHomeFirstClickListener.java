/*
 * Holds the PersonHomeActivity given to create and calls its instance method with the clicked
 * view, keeping navigation logic in the activity; the private constructor makes create the only
 * factory.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to PersonHomeActivity.openTopics. Each clickable has its own listener class.
 */
final class PersonHomeFirstClickListener implements View.OnClickListener {
    private final PersonHomeActivity activity;

    private PersonHomeFirstClickListener(PersonHomeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PersonHomeActivity activity) {
        return new PersonHomeFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openTopics(view);
    }
}

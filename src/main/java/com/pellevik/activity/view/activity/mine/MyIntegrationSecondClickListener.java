/*
 * Holds the MyIntegrationActivity given to create and calls its instance method with the clicked
 * view, so back handling stays in the activity; create is the only way to build one.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to MyIntegrationActivity.onBackClick. Each clickable has its own listener
 * class here.
 */
final class MyIntegrationSecondClickListener implements View.OnClickListener {
    private final MyIntegrationActivity activity;

    private MyIntegrationSecondClickListener(MyIntegrationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyIntegrationActivity activity) {
        return new MyIntegrationSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}

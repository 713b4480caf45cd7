/*
 * Holds the MyIntegrationActivity given to create and calls its instance method with the clicked
 * view, keeping the navigation logic in the activity; the private constructor makes create the
 * only factory.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Forwards clicks to MyIntegrationActivity.openIntegrationList. Each clickable has its own listener
 * class.
 */
final class MyIntegrationFirstClickListener implements View.OnClickListener {
    private final MyIntegrationActivity activity;

    private MyIntegrationFirstClickListener(MyIntegrationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyIntegrationActivity activity) {
        return new MyIntegrationFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openIntegrationList(view);
    }
}

package com.pellevik.activity.view.activity.grade;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends clicks on the bound view to onSelectClick on the activity, passing the clicked view
 * through unchanged.
 */
final class SelectScoreClickListener implements View.OnClickListener {
    private final SelectScoreActivity activity;

    private SelectScoreClickListener(SelectScoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectScoreActivity activity) {
        return new SelectScoreClickListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View v) {
        this.activity.onSelectClick(v);
    }
}

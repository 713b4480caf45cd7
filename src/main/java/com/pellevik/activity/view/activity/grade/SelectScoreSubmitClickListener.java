/*
 * Click listener that calls the selection activity's onSubmitClick with the clicked view and does
 * nothing else.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class SelectScoreSubmitClickListener implements View.OnClickListener {
    private final SelectScoreActivity activity;

    private SelectScoreSubmitClickListener(SelectScoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectScoreActivity activity) {
        return new SelectScoreSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSubmitClick(v);
    }
}

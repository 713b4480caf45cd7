/*
 * Click listener that calls the score submission activity's onSubmitClick with the clicked view;
 * it holds only the activity reference.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class ScoreSubmitClickListener implements View.OnClickListener {
    private final ScoreSubmitActivity activity;

    private ScoreSubmitClickListener(ScoreSubmitActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScoreSubmitActivity activity) {
        return new ScoreSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSubmitClick(v);
    }
}

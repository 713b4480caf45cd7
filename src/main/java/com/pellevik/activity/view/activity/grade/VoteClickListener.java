/*
 * Click listener that calls the vote activity's onBackClick with the clicked view; the activity
 * reference is its only state.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class VoteClickListener implements View.OnClickListener {
    private final VoteActivity activity;

    private VoteClickListener(VoteActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VoteActivity activity) {
        return new VoteClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackClick(v);
    }
}

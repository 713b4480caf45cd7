/*
 * Click listener that calls the selection activity's onSelectClick with the clicked view; it keeps
 * only the activity reference.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class SelectScoreClickListener implements View.OnClickListener {
    private final SelectScoreActivity activity;

    private SelectScoreClickListener(SelectScoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectScoreActivity activity) {
        return new SelectScoreClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.onSelectClick(v);
    }
}

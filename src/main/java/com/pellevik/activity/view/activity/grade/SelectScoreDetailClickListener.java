/*
 * Per-row click listener that reports the row position captured at creation, plus the clicked
 * view, to the option holder's onDetailClick.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class SelectScoreDetailClickListener implements View.OnClickListener {
    private final SelectScoreActivity.SelectScoreOptionHolder callback;
    /**
     * Fixed at creation: a listener built for row 2 always reports 2, even if the row's data
     * shifts.
     */
    private final int position;

    private SelectScoreDetailClickListener(SelectScoreActivity.SelectScoreOptionHolder holder, int position) {
        this.callback = holder;
        this.position = position;
    }

    public static View.OnClickListener create(SelectScoreActivity.SelectScoreOptionHolder holder, int position) {
        return new SelectScoreDetailClickListener(holder, position);
    }

    @Override
    public void onClick(View v) {
        this.callback.onDetailClick(this.position, v);
    }
}

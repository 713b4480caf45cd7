/*
 * Per-row click listener that sends the row position captured at creation, plus the clicked view,
 * to the option holder's onOptionClick rather than onDetailClick.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;


final class SelectScoreOptionClickListener implements View.OnClickListener {
    private final SelectScoreActivity.SelectScoreOptionHolder callback;
    /**
     * Set once in the constructor, so a new listener is needed when the row's position changes.
     */
    private final int position;

    private SelectScoreOptionClickListener(SelectScoreActivity.SelectScoreOptionHolder holder, int position) {
        this.callback = holder;
        this.position = position;
    }

    public static View.OnClickListener create(SelectScoreActivity.SelectScoreOptionHolder holder, int position) {
        return new SelectScoreOptionClickListener(holder, position);
    }

    @Override
    public void onClick(View v) {
        this.callback.onOptionClick(this.position, v);
    }
}

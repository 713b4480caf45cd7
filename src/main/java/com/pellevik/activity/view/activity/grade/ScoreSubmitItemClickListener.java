/*
 * Per-item click listener for the score submission list: it captures a row position and that row's
 * child binding, then on click hands both, plus the clicked view, to the item listener's
 * onItemClick.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;

import com.pellevik.activity.databinding.ItemScoreChildBinding;


final class ScoreSubmitItemClickListener implements View.OnClickListener {
    private final ScoreSubmitActivity.ScoreSubmitItemListener callback;
    /**
     * Fixed when the listener is made, so if rows move later this still holds the old position.
     */
    private final int position;
    private final ItemScoreChildBinding item;

    private ScoreSubmitItemClickListener(ScoreSubmitActivity.ScoreSubmitItemListener listener, int position, ItemScoreChildBinding item) {
        this.callback = listener;
        this.position = position;
        this.item = item;
    }

    public static View.OnClickListener create(ScoreSubmitActivity.ScoreSubmitItemListener listener, int position, ItemScoreChildBinding item) {
        return new ScoreSubmitItemClickListener(listener, position, item);
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, this.item, v);
    }
}

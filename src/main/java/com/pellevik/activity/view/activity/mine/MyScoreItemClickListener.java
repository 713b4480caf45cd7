/*
 * Binds one ScoreList entry together with the MyScoreActivity.ScoreAdapter at creation, so each
 * click passes that same entry and the clicked view to the adapter's openScoreDetail.
 */
package com.pellevik.activity.view.activity.mine;

import android.view.View;

import com.pellevik.activity.model.entity.ScoreList;

final class MyScoreItemClickListener implements View.OnClickListener {
    /**
     * The adapter that owns the detail navigation; it receives every click made through this
     * listener.
     */
    private final MyScoreActivity.ScoreAdapter holder;
    /**
     * Fixed at creation, so a listener keeps reporting the entry it was built with even if the
     * view later shows other data.
     */
    private final ScoreList scoreList;

    private MyScoreItemClickListener(MyScoreActivity.ScoreAdapter holder, ScoreList scoreList) {
        this.holder = holder;
        this.scoreList = scoreList;
    }

    public static View.OnClickListener create(MyScoreActivity.ScoreAdapter holder, ScoreList scoreList) {
        return new MyScoreItemClickListener(holder, scoreList);
    }

    @Override
    public void onClick(View view) {
        holder.openScoreDetail(scoreList, view);
    }
}

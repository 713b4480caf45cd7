package com.pellevik.activity.view.activity.mine;

import android.view.View;

import com.pellevik.activity.model.entity.ScoreList;

/**
 * Captures the row's ScoreList at creation. A rebound holder needs a new listener, or clicks
 * report the earlier item.
 */
final class MyScoreItemClickListener implements View.OnClickListener {
    private final MyScoreActivity.ScoreHolder holder;
    private final ScoreList scoreList;

    private MyScoreItemClickListener(MyScoreActivity.ScoreHolder holder, ScoreList scoreList) {
        this.holder = holder;
        this.scoreList = scoreList;
    }

    public static View.OnClickListener create(MyScoreActivity.ScoreHolder holder, ScoreList scoreList) {
        return new MyScoreItemClickListener(holder, scoreList);
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(scoreList, view);
    }
}

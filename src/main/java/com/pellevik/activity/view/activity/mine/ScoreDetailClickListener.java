package com.pellevik.activity.view.activity.mine;

import android.view.View;

/**
 * Binds one detail id at creation. Every click on this view reports that same id to submitReply.
 */
final class ScoreDetailClickListener implements View.OnClickListener {
    private final ScoreDetailActivity activity;
    private final String detailId;

    private ScoreDetailClickListener(ScoreDetailActivity activity, String detailId) {
        this.activity = activity;
        this.detailId = detailId;
    }

    public static View.OnClickListener create(ScoreDetailActivity activity, String detailId) {
        return new ScoreDetailClickListener(activity, detailId);
    }

    @Override
    public void onClick(View view) {
        activity.submitReply(detailId, view);
    }
}

/*
 * Binds one ScoreManager entry to an adapter row: when a child view is clicked, the adapter's
 * onItemClick receives that entry first, followed by all five click arguments unchanged.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;

import com.pellevik.activity.model.entity.ScoreManager;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;


final class ScoreManagerRowListener implements BaseListAdapter.ScoreManagerAdapterListener {
    private final ScoreManagerActivity.ScoreManagerAdapter callback;
    private final ScoreManager scoreManager;

    private ScoreManagerRowListener(ScoreManagerActivity.ScoreManagerAdapter adapter, ScoreManager scoreManager) {
        this.callback = adapter;
        this.scoreManager = scoreManager;
    }

    public static BaseListAdapter.ScoreManagerAdapterListener create(ScoreManagerActivity.ScoreManagerAdapter adapter, ScoreManager scoreManager) {
        return new ScoreManagerRowListener(adapter, scoreManager);
    }

    @Override
    public void onChildClick(View view, View view2, Integer num, Object obj, boolean z) {
        // Because scoreManager is fixed at creation, each row needs its own listener; sharing one
        // across rows would report the same entry for all of them.
        this.callback.onItemClick(this.scoreManager, view, view2, num, obj, z);
    }
}

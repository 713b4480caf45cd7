/*
 * Forwards a click to MineAdapter.onInfoClick, which opens InformationActivity; MineAdapter
 * attaches a new instance to its header area on each bind.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {
    private final MineAdapter adapter;

    private InfoClickListener(MineAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MineAdapter adapter) {
        return new InfoClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onInfoClick(v);
    }
}

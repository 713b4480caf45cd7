/*
 * Captures the MineItem bound to one grid cell and, on tap, passes it with the tapped view to
 * MineItemAdapter.openItem, which starts that entry's activity.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.MineItem;

final class MineItemClickListener implements View.OnClickListener {
    private final MineItemAdapter adapter;
    private final MineItem item;

    private MineItemClickListener(MineItemAdapter adapter, MineItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(MineItemAdapter adapter, MineItem item) {
        return new MineItemClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.openItem(this.item,v);
    }
}

/*
 * Turns a long press on a space row into SpaceListAdapter.dispatchSpaceLongClick for the captured
 * Space. The boolean that comes back tells Android whether the press was consumed.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Space;

final class SpaceLongClickListener implements View.OnLongClickListener {
    private final SpaceListAdapter owner;
    private final Space space;

    private SpaceLongClickListener(SpaceListAdapter owner, Space space) {
        this.owner = owner;
        this.space = space;
    }

    public static View.OnLongClickListener create(SpaceListAdapter owner, Space space) {
        return new SpaceLongClickListener(owner, space);
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.dispatchSpaceLongClick(space, view);
    }
}

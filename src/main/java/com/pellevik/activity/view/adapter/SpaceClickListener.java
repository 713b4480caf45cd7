/*
 * Turns a tap on a space row into SpaceListAdapter.openSpaceDetail for the Space captured when the
 * listener was made.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Space;

final class SpaceClickListener implements View.OnClickListener {
    private final SpaceListAdapter owner;
    private final Space space;

    private SpaceClickListener(SpaceListAdapter owner, Space space) {
        this.owner = owner;
        this.space = space;
    }

    /**
     * SpaceListAdapter makes a new one on every bind, so a recycled row opens its current space.
     */
    public static View.OnClickListener create(SpaceListAdapter owner, Space space) {
        return new SpaceClickListener(owner, space);
    }

    @Override
    public void onClick(View view) {
        owner.openSpaceDetail(space, view);
    }
}

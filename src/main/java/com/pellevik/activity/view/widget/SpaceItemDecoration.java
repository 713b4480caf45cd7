package com.pellevik.activity.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Blank space of a fixed number of pixels around items. SPACE_VERTICAL (1, the default) puts it
 * under each item; SPACE_BOTH (2) under and to the right of each item, for grids.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACE_VERTICAL = 1;
    public static final int SPACE_BOTH = 2;

    private final int space;
    private int spaceOrientation = SPACE_VERTICAL;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public void setSpaceOrientation(int spaceOrientation) {
        this.spaceOrientation = spaceOrientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (spaceOrientation == SPACE_BOTH) {
            outRect.right = space;
        }
    }
}

package com.pellevik.activity.view.widget;

import android.content.Context;

/**
 * The same row divider as MyDecoration, under the name its psychology-room caller uses.
 */
public class RecyclerDecoration extends MyDecoration {

    public RecyclerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

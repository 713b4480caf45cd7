/*
 * Draws a divider taken from the theme's listDivider attribute after each child of a RecyclerView,
 * and reserves room for it. getItemOffsets adds the drawable's intrinsic height below each item,
 * or its width to the right, and onDraw paints the drawable into that same gap. Both read the
 * divider and orientation fixed in the constructor.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between list rows, drawn with the theme's list divider. HORIZONTAL_LINE (0) draws a
 * horizontal line under each row of a vertical list; VERTICAL_LINE (1) a vertical line after each
 * item of a horizontal list.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LINE = 0;
    public static final int VERTICAL_LINE = 1;

    private final Drawable divider;
    private final int orientation;

    public MyDecoration(Context context, int orientation) {
        // Only one attribute is read, and the TypedArray is recycled right after. The drawable is
        // null when the theme defines no listDivider, and both callbacks then draw and reserve
        // nothing.
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = array.getDrawable(0);
        array.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation other than HORIZONTAL_LINE takes the vertical-line branch.
            if (orientation == HORIZONTAL_LINE) {
                // The line starts past the child's bottom margin, inside the offset that
                // getItemOffsets reserved. For example, with a bottom of 200, a margin of 8 and a
                // 2px drawable, it fills 208 to 210 across the padded width.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // This mirrors the horizontal case: the line starts past the child's right margin
                // and spans the parent's padded height.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == HORIZONTAL_LINE) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

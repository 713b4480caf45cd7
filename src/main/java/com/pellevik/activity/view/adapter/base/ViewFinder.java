/*
 * Looks up child views of an item view, either caching them in a SparseArray kept in the view's
 * tag or calling findViewById directly.
 */
package com.pellevik.activity.view.adapter.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 提供ListView和GridView对item中的view进行查找， 包括对其进行缓存。
 */
public class ViewFinder {

    @SuppressWarnings({"unchecked"})
    public static <T extends View> T findCachedView(View view, int resId) {
        // The view's tag must be empty or a SparseArray created by this method; any other tag
        // fails the cast.
        SparseArray<View> viewArrays = (SparseArray<View>) view.getTag();
        if (viewArrays == null) {
            viewArrays = new SparseArray<View>();
            view.setTag(viewArrays);
        }
        View childView = viewArrays.get(resId);
        // An id missing from the layout stores null, and get returns null for it, so it is
        // searched again on every call.
        if (childView == null) {
            childView = view.findViewById(resId);
            viewArrays.put(resId, childView);
        }
        return (T) childView;
    }

    /**
     * 使用findViewById来查找view，建议在convertView未使用setTag时使用。
     */
    @SuppressWarnings({"unchecked"})
    public static <T extends View> T findView(View view, int resId) {
        View childView = view.findViewById(resId);
        return (T) childView;
    }
}

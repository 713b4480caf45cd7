/*
 * Holds the views of an item_my_exchange row, whose root is a FrameLayout: the datetime and name
 * text views and the head image. It binds no variable. setVariable turns down every id, and
 * executeBindings only clears the dirty flags, so these views are filled by code that uses the
 * public fields. The constructor still calls invalidateAll, which leaves bit 0x1 pending until the
 * first pass clears it.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pellevik.activity.R;

public class ItemMyExchangeBinding extends ViewDataBinding {

    public final android.widget.TextView datetime;
    public final android.widget.ImageView head;
    public final android.widget.TextView name;
    private final FrameLayout root;
    /**
     * Starts at -1. After construction it holds 0x1, the only bit used, until a pass zeroes it.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are located by resource id, at slots 1 to 3. That is why none of them
     * has its tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.datetime, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.name, 3);
    }

    public ItemMyExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, datetime 1, head 2, name 3. The head field comes from the view with
        // id iv_head.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.datetime = (android.widget.TextView) bindings[1];
        this.head = (android.widget.ImageView) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so hasPendingBindings stays true until that pass has
        // run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemMyExchangeBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, naming the tag found.
        if (!"layout/item_my_exchange_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMyExchangeBinding(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all this pass does, because no view value depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

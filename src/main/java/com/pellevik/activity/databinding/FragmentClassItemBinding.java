/*
 * Gives typed access to the root and the single RecyclerView of the fragment_class_item layout,
 * found once in the constructor. It also keeps a ClassItemFragment set by setFragment(). No data
 * is bound, so executeBindings() only zeroes the flag that invalidateAll() set, after which
 * hasPendingBindings() returns false.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.ClassItemFragment;

public class FragmentClassItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only recyclerView is found by id, in slot 1. The root, in slot 0, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ClassItemFragment fragment;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentClassItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots, for the root and recyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag-found root is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentClassItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the exception.
        if ("layout/fragment_class_item_0".equals(view.getTag())) {
            return new FragmentClassItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(ClassItemFragment fragment) {
        // Only stores the reference; it neither marks the binding dirty nor requests a rebind.
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, so setFragment() is the only way to set the fragment.
        return false;
    }

    // No observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass. executeBindings() reads no bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Whether any binding is still pending
    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}

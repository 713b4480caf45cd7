/*
 * Holds the views of a score row, a name text and a RecyclerView grid, and has no data variables.
 * setVariable() refuses every id, and executeBindings() only clears the dirty flags, so callers
 * set the name and attach the grid's adapter themselves.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ScoreItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v7.widget.RecyclerView gridView;
    private final LinearLayout rootLayout;
    public final TextView tvName;
    /**
     * Only bit 0x1 exists. Both -1 and invalidateAll() leave the binding pending until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    static {
        // The name is found by id at slot 1 and the grid at slot 2. Only the root, at slot 0,
        // comes from a binding tag.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.gridview, 2);
    }

    public ScoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared. The two id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ScoreItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // This layout string differs in form from the other rows' tags. Any other tag, including
        // null, throws.
        if (!"layout/item_score_0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScoreItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false reports that the value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is reported.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read only in order to clear them. No view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets the one bit in use, keeping hasPendingBindings() true until the next
            // executeBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Exposes the root, a check box and two RecyclerViews of the fragment_community_section layout as
 * typed fields, looked up once in the constructor; no data is bound. invalidateAll() sets the
 * dirty flag to 1 and requests a rebind. executeBindings() clears the flag, which is when
 * hasPendingBindings() turns false. setVariable() accepts no id, so callers use the public fields.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class FragmentCommunitySectionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recyclerView, grid and checkbox fill slots 1 to 3 by id. Slot 0, the root, is matched by
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkbox;
    public final RecyclerView grid;
    /**
     * -1 counts as pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.grid, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public FragmentCommunitySectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots, indexes 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[3];
        // grid and recyclerView are both RecyclerViews, so swapping their slot numbers would not
        // fail a cast; it would silently mix up the two lists.
        this.grid = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-found root has its tag cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCommunitySectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Null or mismatched tags throw, with the tag in the message.
        if ("layout/fragment_community_section_0".equals(view.getTag())) {
            return new FragmentCommunitySectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so false is returned for every id.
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
            // Nonzero marks a pending pass. executeBindings() tests no bit.
            this.mDirtyFlags = 1;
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

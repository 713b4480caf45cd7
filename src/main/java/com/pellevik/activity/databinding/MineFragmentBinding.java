/*
 * Wraps the layout tagged fragment_mine: a title and a RecyclerView under a root layout, found by
 * id and exposed as fields. No view value is bound, so executeBindings just clears the dirty flags
 * that hasPendingBindings reports.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.MineFragment;

public class MineFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title goes to slot 1 and the RecyclerView to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final TextView title;
    private final RelativeLayout rootLayout;
    private MineFragment fragment;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses three slots, matching the root and the two id-mapped views.
        Object[] _0_fields = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) _0_fields[0];
        // Only the root carries a lookup tag to clear.
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) _0_fields[2];
        this.title = (TextView) _0_fields[1];
        setRootTag(root);
        // Sets bit 1, so a pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static MineFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root without this layout's tag.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new MineFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Refuses every id; no variable is exposed through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock is the whole pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Replaces the flags with 2 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

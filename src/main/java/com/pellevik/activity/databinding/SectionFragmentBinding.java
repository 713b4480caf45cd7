/*
 * Wraps the layout tagged fragment_section: a DotViewPager and a RecyclerView under a LinearLayout
 * root, both found by id and exposed as fields. No view value is bound. Construction maps the
 * views and invalidates, and executeBindings only clears the dirty flags.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.SectionFragment;
import com.pellevik.activity.view.widget.DotViewPager;

public class SectionFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block, with the pager at slot 1 and the RecyclerView at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    public final DotViewPager viewPager;
    private SectionFragment fragment;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public SectionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses three slots: the root, the pager and the RecyclerView.
        Object[] _0_fields = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) _0_fields[0];
        // Clears the root's lookup tag once mapping has found it.
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) _0_fields[2];
        this.viewPager = (DotViewPager) _0_fields[1];
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings returns true until the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static SectionFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root whose tag is not this layout's, including a null tag.
        if ("layout/fragment_section_0".equals(view.getTag())) {
            return new SectionFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(SectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every id is refused.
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
            // Resetting the flags under the lock is all the pass does.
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

/*
 * Holds typed references to the fragment_community layout's title, refresh layout, RecyclerView
 * and scroll-to-top button, found once when the binding is built. It also keeps a
 * CommunityFragment set by setFragment(). Nothing is bound into the views. invalidateAll() sets a
 * nonzero dirty value at the end of construction and requests a rebind. executeBindings() zeroes
 * that value, and hasPendingBindings() then returns false.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.CommunityFragment;

public class FragmentCommunityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by id, from title through scroll_top. The root, in slot 0, is found
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CommunityFragment fragment;
    /**
     * -1 is nonzero, so hasPendingBindings() reports pending until executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.scroll_top, 4);
    }

    public FragmentCommunityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots, indexes 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root, found by tag, has its tag cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipyRefreshLayout) bindings[2];
        this.scrollTop = (AppCompatImageButton) bindings[4];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCommunityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag ends in the exception, which names the tag.
        if ("layout/fragment_community_0".equals(view.getTag())) {
            return new FragmentCommunityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(CommunityFragment fragment) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so the fragment can be set only through setFragment().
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
            // Nonzero is what hasPendingBindings() checks. executeBindings() reads no bit.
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

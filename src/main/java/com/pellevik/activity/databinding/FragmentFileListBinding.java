/*
 * Holds typed references to the fragment_file_list layout's root, refresh layout, list and
 * empty-state container, found once when the binding is built. It also keeps a FileListFragment
 * set by setFragment(). No data is bound: executeBindings() only zeroes the dirty flag that
 * invalidateAll() set during construction, and hasPendingBindings() reports whether that has
 * happened. Unlike in the sibling bindings, the root field here is public.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.FileListFragment;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class FragmentFileListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refresh_layout, recyclerView and empty take slots 1 to 3 by id. The root, at slot 0, is
     * matched by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout empty;
    private FileListFragment fragment;
    /**
     * -1 keeps hasPendingBindings() true from construction until executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1;
    public final FrameLayout rootLayout;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    public FragmentFileListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots, indexes 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is the only tag-found view, so it alone has its tag cleared.
        this.rootLayout.setTag(null);
        this.empty = (RelativeLayout) bindings[3];
        // The cast requires an EmptyRecyclerView at slot 2; any other view there, including a
        // plain RecyclerView, throws ClassCastException.
        this.recyclerView = (EmptyRecyclerView) bindings[2];
        this.refreshLayout = (SwipyRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentFileListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, reaches the exception.
        if ("layout/fragment_file_list_0".equals(view.getTag())) {
            return new FragmentFileListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(FileListFragment fragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is handled, so false is returned for all of them.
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
            // Nonzero is all that matters to hasPendingBindings(). executeBindings() reads no bit.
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

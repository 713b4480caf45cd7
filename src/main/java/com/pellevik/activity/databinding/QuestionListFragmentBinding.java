/*
 * Wraps the layout tagged fragment_question_list: a SwipeRefreshLayout, a LoadRecyclerView and an
 * empty view under a FrameLayout root, all located by id and exposed as fields. Nothing is bound,
 * so each binding pass only resets the dirty flags read by hasPendingBindings.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.QuestionListFragment;
import com.pellevik.activity.view.widget.LoadRecyclerView;

public class QuestionListFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the refresh layout at slot 1, the recycler at 2 and the empty view at 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout emptyView;
    private final FrameLayout rootLayout;
    public final LoadRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    private QuestionListFragment fragment;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public QuestionListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses four slots: the root at 0 and the three id-mapped views.
        Object[] _0_fields = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (RelativeLayout) _0_fields[3];
        this.rootLayout = (FrameLayout) _0_fields[0];
        // The FrameLayout root is the only view whose lookup tag is cleared.
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (LoadRecyclerView) _0_fields[2];
        this.refreshLayout = (SwipeRefreshLayout) _0_fields[1];
        setRootTag(root);
        // Leaves bit 1 set until the first pass runs.
        invalidateAll();
    }

    /**
     * Reads under the same lock that executeBindings and invalidateAll use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static QuestionListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if ("layout/fragment_question_list_0".equals(view.getTag())) {
            return new QuestionListFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No variable ids are accepted.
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
            // Snapshot and clear happen together, so a concurrent invalidateAll is not lost
            // between them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Overwrites the flags with 2 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

/*
 * Binds the parent school layout: the constructor finds the toolbar, title, refresh layout, nested
 * scroll view, container, list and empty view in the tagged root and exposes each as a public
 * field. Nothing in the layout is bound to data, so executeBindings just takes and clears the
 * dirty flags, and setActivity stores the activity without requesting a rebind.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.ParentSchoolActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ParentSchoolActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ParentSchoolActivity activity;
    public final RelativeLayout rootLayout;
    public final FrameLayout containerLayout;
    public final RelativeLayout emptyViewLayout;
    public final NestedScrollView nestedScrollView;
    public final EmptyRecyclerView emptyRecyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatTextView titleText;
    public final Toolbar toolBar;
    /**
     * Initially all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public void setActivity(ParentSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ParentSchoolActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout; a mismatched or missing
        // tag throws, naming the tag found.
        if ("layout/activity_parent_school_0".equals(view.getTag())) {
            return new ParentSchoolActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        // The seven ids take slots 1 to 7 after the root in slot 0, giving the eight-entry array
        // mapBindings builds below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    public ParentSchoolActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Returns the views in slot order; each cast below must match the view class declared in
        // the layout at that slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[5];
        this.emptyViewLayout = (RelativeLayout) bindings[7];
        this.nestedScrollView = (NestedScrollView) bindings[4];
        this.emptyRecyclerView = (EmptyRecyclerView) bindings[6];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.titleText = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes the binding pending again before requestRebind schedules
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so setActivity is the only way to attach the activity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

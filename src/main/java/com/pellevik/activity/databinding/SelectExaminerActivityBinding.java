/*
 * Wraps an inflated select-examiner layout by looking up its toolbar, title, list, empty view and
 * scroll-to-top button once in the constructor and exposing them as final fields. The static id
 * table tells mapBindings which slot of the bindings array each view found by id goes into, and
 * the root always takes slot 0. No layout expressions are bound, so executeBindings only clears
 * the dirty flags that invalidateAll sets, and hasPendingBindings turns false after the first
 * pass.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.examine.SelectExaminerActivity;

public class SelectExaminerActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; every slot must stay
     * below the count of 6 passed to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public final RelativeLayout emptyView;

    public final ListView listView;

    public final AppCompatImageButton scrollTop;

    public final AppCompatTextView title;

    public final Toolbar toolBar;

    private SelectExaminerActivity activity;

    /**
     * Starts as -1, with every bit set, so a new binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.scroll_top, 5);
    }

    public SelectExaminerActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root so that setRootTag can then record this binding
        // on it.
        this.rootLayout.setTag(null);
        this.emptyView = (RelativeLayout) bindings[4];
        this.listView = (ListView) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[5];
        this.title = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SelectExaminerActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts the view only when its tag matches this layout's root tag; any other tag,
        // including null, ends in the RuntimeException below.
        if ("layout/activity_select_examiner_0".equals(view.getTag())) {
            return new SelectExaminerActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(SelectExaminerActivity activity) {
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic path.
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
            // Read and reset under the same lock as invalidateAll, so a concurrent invalidate is
            // seen either here or on the next pass; nothing is bound, so the copy goes unused.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits become 2, which is nonzero and keeps
            // hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

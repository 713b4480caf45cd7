/*
 * Holds the views of the community board layout, a toolbar title and a SwipyRefreshLayout around a
 * NestedScrollView, as typed fields. Inside the scroll view are a container, an EmptyRecyclerView
 * and an empty-state layout. The constructor takes the array that mapBindings returns, places each
 * view by its slot from the static table, registers the binding on the root and marks it dirty.
 * bind guards construction with a check of the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.community.BBSActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityBbsBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its index in the bindings array; the order follows the nesting, from the
     * toolbar through the refresh layout and scroll view to the list and the empty view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    public final RelativeLayout emptyView;
    // views
    public final LinearLayout rootLayout;
    // variables
    private BBSActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final NestedScrollView scrollView;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatTextView titleText;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

	public ActivityBbsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids. For example, R.id.recyclerView is put at 6 and
        // cast to EmptyRecyclerView, and R.id.empty_view at 7 becomes emptyView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[5];
        this.emptyView = (RelativeLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is public in this binding and its layout tag is cleared here, after bind has
        // checked it.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[4];
        this.recyclerView = (EmptyRecyclerView) bindings[6];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        // The title is cast to AppCompatTextView here, so the layout's title view must be that
        // type or a subclass.
        this.titleText = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, leaving one pending bit that executeBindings will
            // clear.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, which leaves setActivity as the only way to supply the
        // activity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    @Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityBbsBinding bind(View root, DataBindingComponent bindingComponent) {
  
        // The literal-first equals makes a missing tag throw the RuntimeException instead of
        // failing with a NullPointerException.
        if (!"layout/activity_bbs_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityBbsBinding(bindingComponent, root);
    }
    public void setActivity(BBSActivity activity) {
        // The field is assigned, but no dirty flag is set and no rebind is requested.
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}

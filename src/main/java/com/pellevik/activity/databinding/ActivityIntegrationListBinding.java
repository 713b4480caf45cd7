/*
 * Binds the activity_integration_list layout, exposing its toolbar and title, a SwipyRefreshLayout
 * and a ListView at ids refresh_layout and listView. bind() checks the root's layout tag before
 * constructing. The constructor maps five slots with mapBindings, root first, casts them, attaches
 * the binding to the root with setRootTag and calls invalidateAll. The binding declares no
 * variables and watches no fields, so the dirty-flag cycle only drives hasPendingBindings.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.IntegrationListActivity;

public class ActivityIntegrationListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private IntegrationListActivity activity;
    public final RelativeLayout root;
    public final ListView listView;
    public final SwipyRefreshLayout refreshLayout;
    public final TextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        // Ids are matched exactly, so listView here and listview in the exchange binding are
        // different resources.
        sViewsWithIds.put(R.id.listView, 4);
    }

    public ActivityIntegrationListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root plus the four ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.listView = (ListView) bindings[4];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is recognised, so callers of the generic setter always get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags here makes hasPendingBindings report false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityIntegrationListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the found tag when the view was not inflated from this layout.
        if (!"layout/activity_integration_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityIntegrationListBinding(bindingComponent, view);
    }

    public void setActivity(IntegrationListActivity activity) {
        // Stores the activity without setting a flag or requesting a rebind.
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Schedules the pass that clears the flag just set.
        requestRebind();
    }
}

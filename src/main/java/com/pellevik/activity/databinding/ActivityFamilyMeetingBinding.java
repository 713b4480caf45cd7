/*
 * Exposes the views of the activity_family_meeting layout: a toolbar and title, a
 * SwipyRefreshLayout with a ListView, an empty-state container and a scroll_top button. bind()
 * accepts a view only if its tag names this layout, then the constructor fills seven slots through
 * mapBindings and casts each one to its field. Construction ends with invalidateAll, which sets
 * the dirty flags to 2 and requests a rebind. executeBindings then clears them without touching
 * any view, since this binding has no expressions.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.FamilyMeetingActivity;

public class ActivityFamilyMeetingBinding extends ViewDataBinding{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private FamilyMeetingActivity activity;
    /**
     * Slot 0 is the view passed to the constructor, so root is that same view, cast to
     * RelativeLayout.
     */
    public final RelativeLayout root;
    public final RelativeLayout emptyView;
    public final ListView listView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView title;
    public final Toolbar toolBar;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.scroll_top, 6);
    }

    public ActivityFamilyMeetingBinding(DataBindingComponent bindingComponent, View view) {
        // The last argument 0 means no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.emptyView = (RelativeLayout) bindings[5];
        this.listView = (ListView) bindings[4];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[6];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityFamilyMeetingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views inflated from other layouts before any cast is attempted.
        if (!"layout/activity_family_meeting_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFamilyMeetingBinding(bindingComponent, view);
    }

    public void setActivity(FamilyMeetingActivity activity) {
        // Stores the activity only; no rebind follows.
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so whatever value the flags held becomes exactly 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

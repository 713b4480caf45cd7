/*
 * Gives typed access to the activity_group_members layout: toolbar and title, an rl_bottom bar, a
 * checkbox_all checkbox, an ensure button, an EmptyRecyclerView with an empty view, and a
 * scroll_top button. bind() verifies the layout tag, then the constructor reads nine slots from
 * mapBindings, with root in slot 0 and the eight ids in slots 1 to 8. The binding has no variables
 * and observes no fields: setVariable and onFieldChange always return false, and executeBindings
 * only clears the dirty flags.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.GroupMembersActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityGroupMembersBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private GroupMembersActivity activity;
    public final RelativeLayout root;
    public final AppCompatCheckBox checkboxAll;
    public final RelativeLayout emptyView;
    public final AppCompatButton ensure;
    public final EmptyRecyclerView recyclerView;
    public final RelativeLayout bottomBar;
    public final AppCompatImageButton scrollTop;
    public final TextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        // The table's slots, not the fields, decide placement: rl_bottom at 3 is exposed as
        // bottomBar, and empty_view at 7 as emptyView.
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.checkbox_all, 4);
        sViewsWithIds.put(R.id.ensure, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.scroll_top, 8);
    }

    public ActivityGroupMembersBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Nine slots: one past scroll_top at 8.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.checkboxAll = (AppCompatCheckBox) bindings[4];
        this.emptyView = (RelativeLayout) bindings[7];
        this.ensure = (AppCompatButton) bindings[5];
        // Cast to EmptyRecyclerView, so the layout must declare that class at the recyclerView id.
        this.recyclerView = (EmptyRecyclerView) bindings[6];
        this.bottomBar = (RelativeLayout) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[8];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The superclass was given 0 observables, so no registration exists and no change is
        // handled.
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

    public static ActivityGroupMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is wrapped; anything else throws with the tag
        // in the message.
        if (!"layout/activity_group_members_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityGroupMembersBinding(bindingComponent, view);
    }

    public void setActivity(GroupMembersActivity activity) {
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the value to 2 whatever it held. With no bound expressions, this bit only keeps
            // hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

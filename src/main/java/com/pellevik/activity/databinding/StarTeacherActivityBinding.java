/*
 * Binds the star-teacher layout's toolbar, its title, a SwipeRefreshLayout holding the project's
 * LoadRecyclerView, and an empty view, reading them once from the six-slot array that mapBindings
 * returns. The root LinearLayout takes slot 0, and the rest are placed by id from the static
 * table. Nothing in the layout is data-bound, so the dirty flags serve only to let
 * hasPendingBindings report whether the next executeBindings pass has run.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.psychology.StarTeacherActivity;
import com.pellevik.activity.view.widget.LoadRecyclerView;

public class StarTeacherActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 match the casts in the constructor, so changing a slot here means changing its
     * cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout emptyView;

    public final LinearLayout rootLayout;

    public final LoadRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final AppCompatTextView title;

    public final Toolbar toolBar;

    private StarTeacherActivity activity;

    /**
     * Every bit stays set until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public StarTeacherActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (RelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        // The cast is to the project's own RecyclerView type, so the layout must use that type at
        // this id.
        this.recyclerView = (LoadRecyclerView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.title = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static StarTeacherActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts, or views with no tag, are rejected with a RuntimeException.
        if ("layout/activity_star_teacher_0".equals(view.getTag())) {
            return new StarTeacherActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(StarTeacherActivity activity) {
        // The activity is only held; this neither marks the binding dirty nor requests a rebind.
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id maps to anything here.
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
            // The flags go to 0, which ends the pending state; the copied value is not used.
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
            // Sets the invalidate bit 2, and the next line schedules a pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

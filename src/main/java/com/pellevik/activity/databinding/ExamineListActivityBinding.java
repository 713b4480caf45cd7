/*
 * Holds typed references to the views of the examine list screen without binding any data into
 * them. These include the toolbar and title, the menu row with two filter check boxes, the refresh
 * layout wrapping the recycler view, the empty view and the scroll-to-top button. setActivity only
 * stores the activity, and setVariable accepts no variable id. executeBindings only clears the
 * dirty flags, so each pass writes nothing to the views.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.examine.ExamineListActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ExamineListActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every view except the root is found by id; slot 0 is the root, so these start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox cbState;
    public final CheckBox cbType;
    public final RelativeLayout emptyView;
    /**
     * Only invalidateAll sets a bit here. executeBindings clears it, so hasPendingBindings is false
     * after one pass.
     */
    private long dirtyFlags = -1;
    private ExamineListActivity activity;
    public final LinearLayout llMenu;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final AppCompatTextView tvTitle;
    public final Toolbar toolBar;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ll_menu, 3);
        sViewsWithIds.put(R.id.cb_state, 4);
        sViewsWithIds.put(R.id.cb_type, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.scroll_top, 9);
    }

    public ExamineListActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are watched.
        super(bindingComponent, root, 0);
        // 10 slots: the root plus nine id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view whose layout tag is cleared.
        this.rootLayout.setTag(null);
        this.cbState = (CheckBox) bindings[4];
        this.cbType = (CheckBox) bindings[5];
        this.emptyView = (RelativeLayout) bindings[8];
        this.llMenu = (LinearLayout) bindings[3];
        this.recyclerView = (EmptyRecyclerView) bindings[7];
        this.refreshLayout = (SwipyRefreshLayout) bindings[6];
        this.scrollTop = (AppCompatImageButton) bindings[9];
        this.tvTitle = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ExamineListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, null included,
        // throws.
        if ("layout/activity_examine_list_0".equals(view.getTag())) {
            return new ExamineListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(ExamineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false.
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
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and reset, and nothing else happens in the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next pass.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

/*
 * Holds typed references to the views of the album catalog screen's layout and plugs them into the
 * data-binding lifecycle. The constructor maps the inflated tree into a seven-slot array using the
 * static id table, clears the root's tag, attaches itself to the root and marks itself dirty. No
 * view content is bound from data: setVariable and onFieldChange reject every id, and
 * executeBindings only resets the dirty flags, so hasPendingBindings turns false after the first
 * pass.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.AlbumCatalogActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityAlbumCatalogBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested layout to place in the array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
     * numbering starts at 1.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout emptyView;
    public final EmptyRecyclerView recyclerView;
    public final RelativeLayout root;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView title;
    public final Toolbar toolBar;
    private AlbumCatalogActivity activity;
    private long mDirtyFlags = -1L;

    public ActivityAlbumCatalogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six id entries at 1 to 6, so each cast below reads
        // the slot given to that id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.emptyView = (RelativeLayout) bindings[5];
        this.recyclerView = (EmptyRecyclerView) bindings[4];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[6];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        // setRootTag attaches this binding to the root view so the binding can be found from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tool_bar, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.refresh_layout, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
        viewsWithIds.put(R.id.empty_view, 5);
        viewsWithIds.put(R.id.scroll_top, 6);
    }

    public static ActivityAlbumCatalogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string is accepted; a null or different tag fails
        // equals, and the RuntimeException reports the tag that was found.
        if ("layout/activity_album_catalog_0".equals(view.getTag()))
            return new ActivityAlbumCatalogBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Stores the activity reference only; unlike a bound variable it sets no dirty bit and
     * requests no rebind.
     */
    public void setActivity(AlbumCatalogActivity activity) {
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the single bit this class uses for a full refresh; any non-zero value
            // keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole bind pass, since no view takes its content from
            // data.
            this.mDirtyFlags = 0L;
        }
    }
}

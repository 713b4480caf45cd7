/*
 * Binds the space layout's toolbar, its title, a SwipyRefreshLayout wrapping a RecyclerView, and a
 * scroll-to-top button, resolving each one in the constructor from a six-slot array that
 * mapBindings fills. The root relative layout occupies slot 0, and the static table gives the
 * other slots by view id. setActivity only keeps a reference and executeBindings only clears the
 * flags, so after construction the binding's useful state is its public view fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.SpaceActivity;

public class SpaceActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers 1 to 5 must be distinct and below 6, the array size given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipyRefreshLayout refreshLayout;

    public final AppCompatImageButton scrollTop;

    public final TextView title;

    public final Toolbar toolBar;

    private SpaceActivity activity;

    /**
     * Starts with all bits set, so hasPendingBindings is true before any pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.scroll_top, 5);
    }

    public SpaceActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's layout tag; setRootTag below then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        // This refresh layout comes from an outside library, and the cast requires the layout to
        // declare this class or a subclass at that id.
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[5];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static SpaceActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag comparison rejects a view inflated from a different layout, and a mismatch
        // throws with the found tag in the message.
        if ("layout/activity_space_0".equals(view.getTag())) {
            return new SpaceActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(SpaceActivity activity) {
        // Stored without marking anything dirty.
        this.activity = activity;
    }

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
            // Reset to 0 under the lock, which ends the pending state that invalidateAll set.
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
            // Sets 2, the only bit invalidateAll uses, so hasPendingBindings stays true until the
            // next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}

package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.MyScoreActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityMyScoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids fill slots 1 to 5, and the root is slot 0, located by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public final RelativeLayout rootLayout;

    public final ImageView emptyView;

    public final EmptyRecyclerView recyclerView;

    public final SwipyRefreshLayout refreshLayout;

    public final TextView title;

    public final Toolbar toolBar;

    private MyScoreActivity activity;

    /**
     * Nonzero from creation, so a pending pass is reported before the first executeBindings.
     */
    private long dirtyFlags = -1;

    public void setActivity(MyScoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns false because no variable is declared for this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so hasPendingBindings turns false; nothing else is
        // bound.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMyScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or no tag at all, raises a RuntimeException that quotes the
        // tag found.
        if (!"layout/activity_my_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityMyScoreBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Writes 2 over any pending bits and requests another pass.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public ActivityMyScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; the fields below read them by the indices listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (ImageView) bindings[5];
        this.recyclerView = (EmptyRecyclerView) bindings[4];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

}

/*
 * Holds typed references to the vote list screen: the toolbar, the title, a refresh layout around
 * an EmptyRecyclerView, an empty view and a scroll-to-top button. No view has a binding
 * expression, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityVoteBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 come from ids; slot 0 is the root, which is the only view whose tag is
        // cleared.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.scroll_top, 6);
    }
    // views
    public final android.widget.RelativeLayout emptyViewLayout;
    public final com.pellevik.activity.view.widget.EmptyRecyclerView recyclerView;
    public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatImageButton scrollTopButton;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.pellevik.activity.view.activity.grade.VoteActivity mActivity;
    private long mDirtyFlags = -1L;

    public ActivityVoteBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyViewLayout = (android.widget.RelativeLayout) bindings[5];
        this.recyclerView = (com.pellevik.activity.view.widget.EmptyRecyclerView) bindings[4];
        this.refreshLayout = (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollTopButton = (android.support.v7.widget.AppCompatImageButton) bindings[6];
        this.titleText = (android.widget.TextView) bindings[2];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Schedules one pass, which only resets mDirtyFlags to 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; bit 0x1 is never raised in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public void setActivity(com.pellevik.activity.view.activity.grade.VoteActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so an activity can reach this binding only through
        // setActivity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, since super receives 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the only work done; no views are updated.
            mDirtyFlags = 0;
        }
    }
    public static ActivityVoteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_vote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoteBinding(bindingComponent, view);
    }


}

/*
 * Holds typed references to the views of the activity_clear_cache layout, found once in the
 * constructor through mapBindings(). setVariable() refuses every id. executeBindings() only reads
 * and resets the dirty flags under the object lock. The flags therefore only tell
 * hasPendingBindings() whether a pass has run since construction or since the last
 * invalidateAll().
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_clear_cache_0. No view is given a listener or value by executeBindings().
 */
public class ActivityClearCacheBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0, the root, is found by its tag. Slots 1 to 9 come from this table of view ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.file_name, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.action, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tips, 9);
    }
    // views
    public final android.support.v7.widget.AppCompatButton actionButton;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView fileNameText;
    public final android.support.v4.widget.ContentLoadingProgressBar progressBar;
    public final com.pellevik.activity.view.widget.EmptyRecyclerView recyclerView;
    public final android.widget.RelativeLayout topLayout;
    public final android.support.v7.widget.AppCompatTextView sizeText;
    public final android.support.v7.widget.AppCompatTextView tipsText;
    public final android.support.v7.widget.AppCompatTextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.mine.ClearCacheActivity activity;
    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityClearCacheBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots are filled. A layout view whose type differs from its field's cast throws
        // ClassCastException in the lines below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionButton = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's binding tag now that the view is mapped.
        this.rootLayout.setTag(null);
        this.fileNameText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.progressBar = (android.support.v4.widget.ContentLoadingProgressBar) bindings[6];
        this.recyclerView = (com.pellevik.activity.view.widget.EmptyRecyclerView) bindings[8];
        this.topLayout = (android.widget.RelativeLayout) bindings[3];
        this.sizeText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.tipsText = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Replaces the initial -1 with bit 1 and requests a pass, so hasPendingBindings() stays
        // true until that pass runs.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so a generic setVariable() call never reaches setActivity().
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the 0 given to super, so there is no change to
        // report.
        return false;
    }

    /**
     * Stores the activity without setting any dirty bit, so hasPendingBindings() reports only what was already
     * pending.
     */
    public void setActivity(com.pellevik.activity.view.activity.mine.ClearCacheActivity Activity) {
        this.activity = Activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The value read here is not used. The pass only resets the flags to 0, after which
            // hasPendingBindings() returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright, so any earlier flags, the initial -1 included, are replaced.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityClearCacheBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including a null tag, and names the tag
        // that was found.
        if (!"layout/activity_clear_cache_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityClearCacheBinding(bindingComponent, root);

    }
}

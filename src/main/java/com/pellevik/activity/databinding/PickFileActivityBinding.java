/*
 * Binds the file-picking screen's views to public fields for direct use by the activity. The
 * constructor fills a six-slot array through mapBindings, casts each slot and then marks the
 * binding pending through invalidateAll(). executeBindings() reads no model; it only clears
 * mDirtyFlags, which is the value hasPendingBindings() tests. setVariable() and onFieldChange()
 * return false for any input.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.PickFileActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

/**
 * Binding for the activity_pick_file layout, with the same slots as the audio picker but an
 * AppCompatTextView title. executeBindings() only resets mDirtyFlags.
 */
public class PickFileActivityBinding extends android.databinding.ViewDataBinding {
    public final RelativeLayout emptyView;
    public final EmptyRecyclerView recyclerView;
    public final AppCompatImageButton scrollTop;
    public final RelativeLayout rootLayout;
    /**
     * Stored by setActivity() but read by no method here.
     */
    private PickFileActivity activity;
    public final AppCompatTextView title;
    public final Toolbar toolBar;
    /**
     * Holds -1 during construction, 2 after invalidateAll() and 0 after executeBindings(). Outside
     * the constructor every read and write is under this object's lock.
     */
    private long mDirtyFlags;
    private static final IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot number. The constructor reads slots 1 to 5 by the same numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.scroll_top, 5);
    }

    public PickFileActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings;
        // Size 6 is the root in slot 0 plus the five mapped views.
        bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind() matched. setRootTag() then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.emptyView = (RelativeLayout) bindings[4];
        this.recyclerView = (EmptyRecyclerView) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[5];
        this.title = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Overwrites the -1 with 2, so hasPendingBindings() returns true until executeBindings() resets it to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeVisibility = false;
        return onChangeVisibility;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules a rebind. Since executeBindings() only clears the flags, the effect is that
        // hasPendingBindings() turns false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setActivity(PickFileActivity activity) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, since
        // executeBindings() reads nothing from it.
        this.activity = activity;
    }

    public static PickFileActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An exact match is required. A null tag fails, and the exception message then ends in
        // "null".
        if ("layout/activity_pick_file_0".equals(view.getTag())) {
            return new PickFileActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

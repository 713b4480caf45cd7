/*
 * Binds the views of the audio-picking screen to public fields so the activity can reach them
 * without lookups. The constructor has mapBindings fill a six-slot array, casts each slot to its
 * field, then calls invalidateAll(). After that the only state is mDirtyFlags, which
 * executeBindings() clears and hasPendingBindings() reads. No variable or observable is bound, so
 * setVariable() and onFieldChange() return false for any input.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.PickAudioActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

/**
 * Binding for the activity_pick_audio layout: the root plus five views with ids. executeBindings() only resets
 * mDirtyFlags to 0.
 */
public class PickAudioActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Set to null in the static block, so mapBindings() looks for no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings() returns. The constructor reads
     * slots 1 to 5 by these same numbers, so a change here must be matched there.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout emptyView;
    public final EmptyRecyclerView recyclerView;
    public final AppCompatImageButton scrollTop;
    public final RelativeLayout rootLayout;
    private PickAudioActivity activity;
    public final TextView title;
    public final Toolbar toolBar;
    /**
     * Holds -1 (every bit set) during construction, 2 after invalidateAll() and 0 after
     * executeBindings(). Outside the constructor every access is under this object's lock.
     */
    private long mDirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.scroll_top, 5);
    }

    public PickAudioActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root view, and the size 6 covers the root plus the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's layout tag, the one bind() checks. setRootTag() below then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.emptyView = ((RelativeLayout) bindings[4]);
        this.recyclerView = ((EmptyRecyclerView) bindings[3]);
        this.scrollTop = ((AppCompatImageButton) bindings[5]);
        this.title = ((TextView) bindings[2]);
        this.toolBar = ((Toolbar) bindings[1]);
        setRootTag(root);
        // Replaces the initial -1 with 2, so hasPendingBindings() reports pending work until the first executeBindings() resets
        // it to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only stores the activity. No dirty bit is set and nothing is refreshed, since executeBindings() reads
     * nothing from it.
     */
    public void setActivity(PickAudioActivity activity) {
        this.activity = activity;
    }

    public static PickAudioActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly. A missing (null) tag fails the test and falls through to the
        // exception, whose message then ends in "null".
        if ("layout/activity_pick_audio_0".equals(view.getTag())) {
            return new PickAudioActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}

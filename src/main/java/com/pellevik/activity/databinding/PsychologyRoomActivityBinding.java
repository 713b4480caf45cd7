/*
 * Binds the psychology-room screen's views to public fields and routes clicks on four of them to
 * the activity. setActivity() stores the activity and requests a rebind. executeBindings() then
 * copies and clears the flags under the lock, and for either bit it points the back, action, add
 * and settings views at one shared click handler. The handler is made on first use, reused after
 * that, and forwards each click to the activity's click(View). No observables are registered, so
 * onFieldChange() always returns false.
 */
package com.pellevik.activity.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.psychology.PsychologyRoomActivity;
import com.pellevik.activity.view.widget.DotViewPager;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

/**
 * Binding for activity_psychology_room. Bit 1 marks a replaced activity and bit 2 a full refresh.
 * executeBindings() acts on mask 3, so either bit reattaches the listeners.
 */
public class PsychologyRoomActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout emptyView;
    public final NestedScrollView nestedScrollView;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView actionText;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton addButton;
    public final AppCompatImageButton settingsButton;
    public final AppCompatTextView titleText;
    public final LinearLayout rootLayout;
    /**
     * Read only by executeBindings() when it builds the click handler.
     */
    private PsychologyRoomActivity activity;
    public final Toolbar toolBar;
    public final AppCompatTextView parentTab;
    public final AppCompatTextView studentTab;
    public final AppCompatTextView teacherTab;
    public final DotViewPager viewPager;
    /**
     * Created lazily inside executeBindings() and reused. Calling setActivity() on it swaps its
     * target.
     */
    private PsychologyRoomClickHandler clickHandler;
    /**
     * Starts at -1, is set to 2 by invalidateAll() in the constructor, is OR-ed with 1 by
     * setActivity() and is cleared by executeBindings(). Outside the constructor it is guarded by
     * this object's lock.
     */
    private long mDirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.tv_parent, 10);
        sViewsWithIds.put(R.id.tv_student, 11);
        sViewsWithIds.put(R.id.tv_teacher, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.empty_view, 14);
    }

    public PsychologyRoomActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 15 covers the root at slot 0 plus slots 1 to 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.emptyView = ((RelativeLayout) bindings[14]);
        this.nestedScrollView = ((NestedScrollView) bindings[8]);
        this.backButton = ((AppCompatImageButton) bindings[1]);
        this.backButton.setTag(null);
        this.actionText = ((AppCompatTextView) bindings[4]);
        this.actionText.setTag(null);
        this.recyclerView = ((EmptyRecyclerView) bindings[13]);
        this.refreshLayout = ((SwipyRefreshLayout) bindings[7]);
        this.addButton = ((AppCompatImageButton) bindings[2]);
        this.addButton.setTag(null);
        this.settingsButton = ((AppCompatImageButton) bindings[3]);
        this.settingsButton.setTag(null);
        this.titleText = ((AppCompatTextView) bindings[6]);
        this.toolBar = ((Toolbar) bindings[5]);
        this.parentTab = ((AppCompatTextView) bindings[10]);
        this.studentTab = ((AppCompatTextView) bindings[11]);
        this.teacherTab = ((AppCompatTextView) bindings[12]);
        this.viewPager = ((DotViewPager) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 matches the id setActivity() announces. A value of another type makes the
                // cast throw.
                setActivity((PsychologyRoomActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeVisibility = false;
        return onChangeVisibility;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setActivity() that races
            // with this pass sets bit 1 again and causes one more pass.
            this.mDirtyFlags = 0L;
        }
        PsychologyRoomClickHandler averageMeasureActivityClick = null;
        PsychologyRoomActivity activity = this.activity;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null activity no handler is made, so the four views are given a null
            // listener.
            if (activity != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new PsychologyRoomClickHandler();
                }
                averageMeasureActivityClick = this.clickHandler.setActivity(activity);
            }
        }
        // Example: the first pass after construction sees 2, and a pass after setActivity() sees
        // at least 1. Both 2 & 3 and 1 & 3 are non-zero, so the listeners are set either way.
        if ((dirtyFlags & 3L) != 0L) {
            this.backButton.setOnClickListener(averageMeasureActivityClick);
            this.actionText.setOnClickListener(averageMeasureActivityClick);
            this.addButton.setOnClickListener(averageMeasureActivityClick);
            this.settingsButton.setOnClickListener(averageMeasureActivityClick);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 lies inside mask 3, so the first executeBindings() wires the listeners.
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

    public void setActivity(PsychologyRoomActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Sets bit 1 so the next executeBindings() rebinds all four listeners to this activity.
            this.mDirtyFlags |= 1L;
        }
        // Tells property listeners that id 1 changed, then schedules executeBindings() through the
        // base class.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static PsychologyRoomActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_psychology_room_0".equals(view.getTag())) {
            return new PsychologyRoomActivityBinding(bindingComponent, view);
        }
        // A null or different tag fails the match and throws, with the tag value in the message.
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static class PsychologyRoomClickHandler implements View.OnClickListener {
        private PsychologyRoomActivity activity;

        /**
         * A null activity gives a null return, which executeBindings() passes on as a null listener.
         */
        public PsychologyRoomClickHandler setActivity(PsychologyRoomActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the activity set last. The handler is attached only while that activity is
            // non-null.
            this.activity.click(view);
        }
    }
}

/*
 * Binds the activity_image_grid layout and shows or hides an overlay image according to an
 * ObservableBoolean on the activity. setActivity, or setVariable with id 1, stores the activity,
 * sets bit 2 and requests a rebind. executeBindings then reads activity.empty, registers it as
 * observable slot 0, and makes the overlay visible when the value is true and gone otherwise. When
 * that boolean later changes, onFieldChange sets bit 1, so the next pass repeats the read without
 * the activity being set again. Every change to the flag field is made under the binding's lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;

public class ActivityImageGridBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ImageGridActivity activity;
    public final RelativeLayout root;
    /**
     * Slot 1 has no entry in the id table, so mapBindings fills it from the view's binding tag.
     * The field is private and is changed only by executeBindings.
     */
    private final AppCompatImageView overlay;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolBar;

    /**
     * Bits: 1 means activity.empty changed, 2 means the activity was set, 4 means invalidateAll().
     * Bits 8 and 16 are only set on the local copy in executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        // Id-mapped slots start at 2 because slot 1 is taken by the tagged overlay.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityImageGridBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observable slot, the one executeBindings registers activity.empty
        // into.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.overlay = (AppCompatImageView) bindings[1];
        // Clears the overlay's binding tag, as is done for the root above.
        this.overlay.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Casting throws ClassCastException if id 1 is set with anything other than an
                // ImageGridActivity.
                setActivity((ImageGridActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the activity.empty boolean registered in executeBindings,
                // so this cast holds.
                return markBooleanDirty((ObservableBoolean) variable, fieldId);
        }
        return false;
    }

    private boolean markBooleanDirty(ObservableBoolean object, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets bit 1 and returns true. Any other id
        // returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied to a local so that one pass works with a single activity, even if setActivity
        // runs on another thread in the meantime.
        com.pellevik.activity.view.activity.grade.ImageGridActivity activity = this.activity;
        int overlayViewGONEOverlayViewVISIBLE = 0;
        android.databinding.ObservableBoolean emptyViewEmpty = null;

        if ((dirtyFlags & 7) != 0) {

            if (activity != null) {
                // read activity.empty
                emptyViewEmpty = activity.empty;
            }
            // Registers the current boolean in slot 0, replacing any earlier registration. With a
            // null activity this passes null, so nothing remains observed.
            updateRegistration(0, emptyViewEmpty);

            // read empty.get()
            boolean emptyEmpty = false;
            if (emptyViewEmpty != null) {
                emptyEmpty = emptyViewEmpty.get();
            }
            if ((dirtyFlags & 7)  != 0) {
                if (emptyEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, empty true shows the overlay,
            // while false, including the case of a null activity, hides it.
            overlayViewGONEOverlayViewVISIBLE = emptyEmpty?(0) : (8);

        }

        // Uses the same mask as above, so the view is touched only on a pass where bit 1, 2 or 4
        // was set.
        if ((dirtyFlags & 7) != 0) {
            this.overlay.setVisibility(overlayViewGONEOverlayViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityImageGridBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_image_grid_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityImageGridBinding(bindingComponent, view);
    }

    public void setActivity(ImageGridActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 2 is inside the 7 mask, so the next executeBindings() rereads activity.empty.
            this.mDirtyFlags |= 2;
        }
        // Tells listeners of this binding that id 1 changed; the requestRebind after it schedules
        // the pass that applies bit 2.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the 7 mask, so the first pass after construction sets the
            // overlay's visibility even if no activity has been set yet.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

}

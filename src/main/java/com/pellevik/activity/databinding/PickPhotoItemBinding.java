/*
 * Holds the views of a photo-picker row, an image and a delete view, and has no data variables.
 * setVariable() rejects every id, and executeBindings() only clears the dirty flags. Callers
 * therefore set the image and wire the delete view themselves. The binding acts as a typed lookup
 * of the row's views.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class PickPhotoItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView deleteView;
    public final ImageView image;
    private final RelativeLayout rootLayout;
    /**
     * Only bit 0x1 exists. Both -1 and invalidateAll() leave hasPendingBindings() true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;

    static {
        // The image is at slot 1 and the delete view at slot 2, both found by id. Slot 0, the
        // root, is found through its binding tag.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }

    public PickPhotoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has three slots, matching the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteView = (ImageView) bindings[2];
        this.image = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PickPhotoItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout string, null included, throws.
        if (!"layout/item_pick_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickPhotoItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false tells the caller that the value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are never reported.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read only so that they can be cleared. Nothing is written to the
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

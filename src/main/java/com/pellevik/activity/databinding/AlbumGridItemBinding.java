/*
 * Wraps a grid item layout with an image and an overlay image under a root layout, exposing both
 * views with no bound variables. Construction maps the views, attaches the binding to the root and
 * invalidates. executeBindings only clears the flags, so binding passes never touch the views.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class AlbumGridItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image goes to slot 1 and the overlay to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    private final RelativeLayout rootLayout;
    public final ImageView overlay;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.overlay, 2);
    }

    public AlbumGridItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses three slots in all: the root plus the two id-mapped views.
        Object[] _0_fields = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) _0_fields[1];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        this.rootLayout.setTag((Object) null);
        this.overlay = (ImageView) _0_fields[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Throws RuntimeException for a root whose tag is not this layout's, including a null tag.
     */
    public static AlbumGridItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_album_grid_0".equals(view.getTag())) {
            return new AlbumGridItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always returns false, since the layout declares no variables.
     */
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
        // Clearing the flags is the whole pass, and no view is written.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets the single dirty bit and schedules a pass, which does nothing but clear that bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

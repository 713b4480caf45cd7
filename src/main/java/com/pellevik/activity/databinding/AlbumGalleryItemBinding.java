/*
 * Wraps an item layout whose root holds one image view and exposes that view, with no bound
 * variables. The constructor maps the hierarchy, attaches the binding to the root and invalidates.
 * executeBindings only resets the dirty flags, so a binding pass never changes a view.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class AlbumGalleryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the image view at slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    public AlbumGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses two slots: the root at 0 and the image at 1.
        Object[] _0_fields = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) _0_fields[1];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        // Only the root carried a lookup tag, so only its tag is cleared.
        this.rootLayout.setTag((Object) null);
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
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static AlbumGalleryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_album_gallery_0".equals(view.getTag())) {
            return new AlbumGalleryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * There are no variables here, so every id is refused with false.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * With no variables, bit 0 is the only dirty bit. Setting it just makes hasPendingBindings
     * return true until the next pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

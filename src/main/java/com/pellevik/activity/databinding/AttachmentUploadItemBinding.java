/*
 * Wraps an attachment upload item: an image and a delete image under a root layout, both exposed
 * as fields with no bound variables. Construction maps the views, attaches the binding to the root
 * and invalidates. executeBindings only clears the dirty flags that hasPendingBindings reports.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class AttachmentUploadItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView deleteButton;
    public final ImageView image;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the image and slot 2 is the view with id delete, which is exposed as
        // deleteButton.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }

    public AttachmentUploadItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] _0_fields = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Typed as ImageView, so the view with that id must be an ImageView or the cast fails.
        this.deleteButton = (ImageView) _0_fields[2];
        this.image = (ImageView) _0_fields[1];
        this.rootLayout = (RelativeLayout) _0_fields[0];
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

    public static AttachmentUploadItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag, or with a null tag, causes a RuntimeException.
        if ("layout/item_attachment_upload_0".equals(view.getTag())) {
            return new AttachmentUploadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observable fields, changes never mark the binding dirty.
     */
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
     * Bit 0 stands for the whole layout and stays set until the next pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

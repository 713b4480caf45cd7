/*
 * Binds one FileEntity onto the item_find_cache row: its title, file path and a formatted size go
 * into three text views, and the image view is only exposed. The constructor collects the views
 * through mapBindings and calls invalidateAll. setFileEntity stores the entity, sets bit 0x1 in
 * mDirtyFlags and calls requestRebind, which leads to executeBindings. That pass takes and clears
 * the flags, then writes the texts. After construction, mDirtyFlags is changed only inside
 * synchronized blocks on this object, which lets a setter and a running binding pass share it.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemFindCacheBinding extends ViewDataBinding {

    public final android.support.v7.widget.AppCompatImageView image;
    public final android.support.v7.widget.AppCompatTextView title;
    public final android.support.v7.widget.AppCompatTextView path;
    public final android.support.v7.widget.AppCompatTextView size;
    private final RelativeLayout root;
    /**
     * Starts at -1, with every bit set, so the row counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the image view's id at slot 4 of the array mapBindings returns. Views not listed here
     * are found by their layout tags and fill slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 4);
    }

    public ItemFindCacheBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: 0 root, 1 title, 2 size, 3 path, 4 image. Each cast below
        // depends on the layout producing this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Views found by tag have their tag reset to null once located. The image, found by id,
        // keeps its tag.
        this.root.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.title.setTag(null);
        this.path = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.path.setTag(null);
        this.size = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.size.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the texts are filled even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the 0x2 left by the constructor
            // before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone passes the 0x3 test in executeBindings, so a
            // pending 0x1 needs no separate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 12 is the only variable accepted. A value that is not a FileEntity fails the cast
            // with ClassCastException, and every other id returns false.
            case 12:
                setFileEntity((com.pellevik.activity.model.entity.FileEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observed fields, so no field change is handled here and the
        // method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemFindCacheBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, and names the tag actually found
        // in the exception text.
        if (!"layout/item_find_cache_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemFindCacheBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.FileEntity fileEntity;

    public void setFileEntity(com.pellevik.activity.model.entity.FileEntity fileEntity) {
        this.fileEntity = fileEntity;
        synchronized (this) {
            // ORs the bit so a pending full refresh survives. For example, setting an entity right
            // after construction leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy and clears the flags under the lock. A setter that runs after this
            // point sets its bit afresh and requests its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileEntitySize = null;
        java.lang.String fileEntityTitle = null;
        java.lang.String fileEntityFilePath = null;
         // The entity is read before the dirty check, but it is used only inside it.
         com.pellevik.activity.model.entity.FileEntity fileEntity = this.fileEntity;

        // 0x3 matches either the entity bit or the refresh bit. After setFileEntity the flags are
        // 0x1, and 0x1 & 0x3 = 1, so all three strings are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                long fileEntitySizeBytes = 0;

                // With a null entity, title and path stay null and the byte count stays 0, so the
                // size text becomes formatSize(0).
                if (fileEntity != null) {
                    // read fileEntity.filePath
                    fileEntityFilePath = fileEntity.filePath;
                    // read fileEntity.size
                    fileEntitySizeBytes = fileEntity.size;
                    // read fileEntity.title
                    fileEntityTitle = fileEntity.title;
                }
                // read FileSizeUtils.formatSize(fileEntity.size)
                fileEntitySize = com.pellevik.activity.utils.FileSizeUtils.formatSize(fileEntitySizeBytes);
        }
        // Uses the same mask as the computation, so the views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, fileEntityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.path, fileEntityFilePath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.size, fileEntitySize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fileEntity
        flag 1 (0x2L): null
    flag mapping end*/
}

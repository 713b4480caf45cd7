/*
 * Shows one FileEntity in an item_find_file row: its title, its file path, and its size formatted
 * by FileSizeUtils.formatSize. The image view is exposed but not written by this class. Setting
 * the entity marks bit 0x1 dirty and requests a rebind. The later executeBindings pass takes and
 * clears the flags under the object lock, then pushes the three strings into their text views. The
 * constructor's invalidateAll ensures a first pass runs even if the entity is never set.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemFindFileBinding extends ViewDataBinding {

    public final android.support.v7.widget.AppCompatImageView image;
    public final android.support.v7.widget.AppCompatTextView title;
    public final android.support.v7.widget.AppCompatTextView path;
    public final android.support.v7.widget.AppCompatTextView size;
    private final RelativeLayout root;
    /**
     * Holds the pending-change bits: 0x1 for a new entity, 0x2 for a full refresh. The initial -1
     * stands until the constructor replaces it.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is located by resource id, at slot 4. Title, size and path are reached
     * through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 4);
    }

    public ItemFindFileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index order used below: root 0, title 1, size 2, path 3, image 4. A change to the layout
        // that reorders tags would break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Once a tagged view is found, its tag is reset to null. The image is found by id, so its
        // tag is not touched.
        this.root.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.title.setTag(null);
        this.path = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.path.setTag(null);
        this.size = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.size.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and schedules the first pass, so a row without an entity still gets
        // its texts written.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until a pass has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here, because bit 0x2 on its own already triggers every
            // write in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only variable id 12 and passes it to setFileEntity. Other ids return false,
            // and a non-FileEntity value fails the cast.
            case 12:
                setFileEntity((com.pellevik.activity.model.entity.FileEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the super call passed 0), so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemFindFileBinding bind(View root, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout, by comparing the root's tag
        // with this layout's marker string.
        if (!"layout/item_find_file_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemFindFileBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.FileEntity fileEntity;

    public void setFileEntity(com.pellevik.activity.model.entity.FileEntity fileEntity) {
        this.fileEntity = fileEntity;
        synchronized (this) {
            // ORs the bit so that a refresh still pending from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Fires id 12 to property listeners before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so changes made while this pass
            // runs are not lost and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.FileEntity fileEntity = null;
        java.lang.String fileEntitySize = null;
        java.lang.String fileEntityTitle = null;
        java.lang.String fileEntityFilePath = null;

        // The mask 0x3 takes both the entity bit and the refresh bit. For example, flags 0x2 after
        // construction give 0x2 & 0x3 = 2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {
                long fileEntitySizeBytes = 0;

                fileEntity = this.fileEntity;

                // A missing entity leaves the title and path null and the size at 0. The size text
                // is then whatever formatSize(0) returns.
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
        // Runs under the same condition as the computation, so stale values are never pushed.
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

/*
 * Exposes the image, file and cancel buttons and the root of the dialog_select_attachment layout
 * as typed fields, found once in the constructor, and binds no data. invalidateAll() sets a
 * nonzero flag and requests a rebind. executeBindings() zeroes it, which is when
 * hasPendingBindings() turns false.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class DialogSelectAttachmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * image, file and btn_cancel take slots 1, 2 and 3 by id. Slot 0, the root, is matched by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button file;
    public final Button image;
    /**
     * -1 counts as pending until executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.file, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public DialogSelectAttachmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots, indexes 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.file = (Button) bindings[2];
        this.image = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only tag-found view, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogSelectAttachmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or other tag falls through to the exception, which reports it.
        if ("layout/dialog_select_attachment_0".equals(view.getTag())) {
            return new DialogSelectAttachmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported unhandled, since no variable exists here.
        return false;
    }

    // No observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks a pending pass. executeBindings() reads no bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether any binding is still pending
    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}

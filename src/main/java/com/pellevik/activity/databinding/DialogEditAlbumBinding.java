/*
 * Exposes the delete, edit and cancel buttons and the root of the dialog_edit_album layout as
 * typed fields, looked up once in the constructor; no data is bound. invalidateAll() marks a
 * pending pass and requests a rebind. executeBindings() zeroes the flag, and hasPendingBindings()
 * reports whether that has happened yet.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class DialogEditAlbumBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The buttons sit in slots 1 to 3 by id. The root, at slot 0, is matched by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button delete;
    public final Button edit;
    /**
     * -1 counts as pending until executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public DialogEditAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 4 covers slots 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.delete = (Button) bindings[1];
        this.edit = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-found root has its tag cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogEditAlbumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, reaches the exception below.
        if ("layout/dialog_edit_album_0".equals(view.getTag())) {
            return new DialogEditAlbumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists here, so every id is reported as unhandled.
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
            // 2 here and 1 in some sibling bindings behave the same. Only zero versus nonzero
            // matters to hasPendingBindings().
            this.mDirtyFlags = 2;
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

package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class DialogEditAlbumBinding extends android.databinding.m {
    private static final android.databinding.m.b sIncludes = null;
    /**
     * delete 1, edit 2 and btn_cancel 3 must match the bindings indices cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button delete;
    public final Button edit;
    /**
     * -1 counts as pending until b() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public DialogEditAlbumBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the highest index read below (3) plus one.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.delete = (Button) bindings[1];
        this.edit = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    public static DialogEditAlbumBinding bind(View view, android.databinding.d bindingComponent) {
        // An untagged view fails this check and ends in the RuntimeException, not a
        // NullPointerException.
        if ("layout/dialog_edit_album_0".equals(view.getTag())) {
            return new DialogEditAlbumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // No observable fields are bound
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 2 here and 1 in some sibling bindings behave the same. Only zero versus nonzero
            // matters to c().
            this.mDirtyFlags = 2;
        }
        e();
    }

    // Whether any binding is still pending
    @Override
    public boolean c() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}

package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class DialogSelectAttachmentBinding extends android.databinding.m {
    private static final android.databinding.m.b sIncludes = null;
    /**
     * image 1, file 2 and btn_cancel 3 are paired with the bindings indices cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button file;
    public final Button image;
    /**
     * -1 counts as pending until b() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.file, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public DialogSelectAttachmentBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is one more than the highest index read, btn_cancel at 3.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.file = (Button) bindings[2];
        this.image = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }

    public static DialogSelectAttachmentBinding bind(View view, android.databinding.d bindingComponent) {
        // A null tag fails this check and leads to the RuntimeException.
        if ("layout/dialog_select_attachment_0".equals(view.getTag())) {
            return new DialogSelectAttachmentBinding(bindingComponent, view);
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
            // Nonzero marks a pending pass. b() reads no bit.
            this.mDirtyFlags = 1;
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

/*
 * Gives typed access to the dialog_perfect layout's title, three edit texts with their divider
 * lines, action row and two buttons. Each is found once when the binding is built, and no value is
 * bound into them. Construction ends with invalidateAll(), which sets the dirty flag and requests
 * a rebind. executeBindings() only zeroes that flag, so hasPendingBindings() turns false after the
 * first pass. setVariable() takes no variable, so callers reach the views only through the public
 * fields.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class DialogPerfectBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by id in slots 1 to 10, from title to btnEnsure. Slot 0, the root, is
     * matched by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button btnEnsure;
    public final EditText etIdentity;
    public final EditText etInvite;
    public final EditText etMobile;
    public final View line1;
    public final View line2;
    public final View line3;
    /**
     * -1 keeps hasPendingBindings() true from construction until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final LinearLayout rlAction;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.et_identity, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.et_invite, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.rl_action, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_ensure, 10);
    }

    public DialogPerfectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: index 0 plus the ten id slots above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[9];
        // Each cast must match the view at its slot; a different view type there throws
        // ClassCastException during construction.
        this.btnEnsure = (Button) bindings[10];
        this.etIdentity = (EditText) bindings[4];
        this.etInvite = (EditText) bindings[6];
        this.etMobile = (EditText) bindings[2];
        this.line1 = (View) bindings[3];
        this.line2 = (View) bindings[5];
        this.line3 = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tag-found root has its tag reset; the ten id-found views are not touched.
        this.rootLayout.setTag(null);
        this.rlAction = (LinearLayout) bindings[8];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogPerfectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any mismatched or null tag leads to the exception, which prints the tag it found.
        if ("layout/dialog_perfect_0".equals(view.getTag())) {
            return new DialogPerfectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is handled, so false is returned for every one.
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
            // Zeroing under the same lock that hasPendingBindings() takes is what turns hasPendingBindings() false.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass. executeBindings() reads no bit.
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

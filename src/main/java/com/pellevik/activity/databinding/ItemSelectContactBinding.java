/*
 * Exposes the views of a contact picker row, a check box, a circular avatar and a user name label,
 * through public fields. Construction fills four slots from the id table, clears the root tag,
 * attaches the binding to the root and schedules one pass. Nothing is bound from data, so
 * setVariable and onFieldChange refuse every id and executeBindings only zeroes the flags.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemSelectContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final AppCompatCheckBox checkBox;
    public final CircleImageView head;
    public final AppCompatTextView username;
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public ItemSelectContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; checkbox, head and username take slots 1 to 3 as set in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.checkBox = (AppCompatCheckBox) bindings[1];
        this.head = (CircleImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (AppCompatTextView) bindings[3];
        // setRootTag records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.checkbox, 1);
        viewsWithIds.put(R.id.head, 2);
        viewsWithIds.put(R.id.username, 3);
    }

    public static ItemSelectContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's string; a mismatch or a null tag throws
        // RuntimeException.
        if ("layout/item_select_contact_0".equals(view.getTag()))
            return new ItemSelectContactBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for a full refresh and keeps hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags ends the pending state; no view is written here.
            this.mDirtyFlags = 0L;
        }
    }
}

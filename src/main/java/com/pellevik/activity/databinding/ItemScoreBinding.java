/*
 * Gives typed access to the views of one score item row: a name label, an input field and a unit
 * label, with the root LinearLayout kept private. The constructor fills a four-slot array from the
 * id table, clears the root tag, attaches itself to the root and requests a first rebind; since no
 * data variables are declared, that pass only clears the dirty flags.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ItemScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids map to slots 1 to 3; slot 0 is the root, which has no entry.
     */
    private static final SparseIntArray viewsWithIds;
    public final EditText input;
    public final TextView name;
    public final TextView unit;
    /**
     * Starts with every bit set and is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public ItemScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.input = (EditText) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.name = (TextView) bindings[1];
        this.unit = (TextView) bindings[3];
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.input, 2);
        viewsWithIds.put(R.id.unit, 3);
    }

    public static ItemScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout; any other tag, null included, throws with the actual
        // tag in the message.
        if ("layout/item_score_1_0".equals(view.getTag()))
            return new ItemScoreBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, marking a full rebind as needed until executeBindings
            // resets it.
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
        // Rejecting every id tells callers that this layout declares no variables.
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
            this.mDirtyFlags = 0L;
        }
    }
}

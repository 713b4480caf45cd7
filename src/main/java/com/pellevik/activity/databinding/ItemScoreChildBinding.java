/*
 * Wraps the views of a score sub-item row: a check box, an input container, a text field and a
 * unit label, all reachable through public fields while the root stays private. Construction maps
 * five slots, clears the root tag, links the binding to the root and schedules a first pass. That
 * pass only resets the dirty flags, because no data variables are bound.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ItemScoreChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final CheckBox checkBox;
    public final EditText content;
    public final LinearLayout inputView;
    public final TextView unit;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public ItemScoreChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id entries at 1 to 4, so inputView (slot 2) and
        // content (slot 3) are separate references.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.content = (EditText) bindings[3];
        this.inputView = (LinearLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are reached by id and their tags are not
        // touched here.
        this.root.setTag(null);
        this.unit = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cb_check, 1);
        viewsWithIds.put(R.id.input_view, 2);
        viewsWithIds.put(R.id.et_content, 3);
        viewsWithIds.put(R.id.tv_unit, 4);
    }

    public static ItemScoreChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's string, including null, throws with the actual tag in
        // the message.
        if ("layout/item_score_child_0_0".equals(view.getTag()))
            return new ItemScoreChildBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the full refresh, so hasPendingBindings stays true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting the field to zero is what ends the pending state; no view is written.
            this.dirtyFlags = 0L;
        }
    }
}

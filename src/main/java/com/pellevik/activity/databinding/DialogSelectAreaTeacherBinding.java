/*
 * Holds typed references to the dialog_select_area_teacher layout's header row, close and ensure
 * buttons, four check boxes, two divider lines and a RecyclerView, each looked up once in the
 * constructor. No data is bound: setVariable() rejects every id, and executeBindings() only clears
 * the dirty flag. invalidateAll(), called at the end of construction, sets that flag to 1 and
 * requests a rebind. hasPendingBindings() stays true until that pass has run. Check-box state and
 * list content are set by callers through the public fields.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class DialogSelectAreaTeacherBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 to 12, from top to recyclerView. Slot 0 is the root, found by its
     * binding tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkboxAll;
    public final CheckBox checkboxManager;
    public final CheckBox checkboxParent;
    public final CheckBox checkboxTeacher;
    public final AppCompatImageButton close;
    public final AppCompatButton ensure;
    public final View line1;
    public final View line2;
    /**
     * -1 has every bit set, so hasPendingBindings() reports pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView title;
    public final RelativeLayout top;
    public final LinearLayout topSelect;

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.top_select, 5);
        sViewsWithIds.put(R.id.checkbox_all, 6);
        sViewsWithIds.put(R.id.checkbox_parent, 7);
        sViewsWithIds.put(R.id.checkbox_teacher, 8);
        sViewsWithIds.put(R.id.checkbox_manager, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.ensure, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public DialogSelectAreaTeacherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, indexes 0 to 12, matching the highest id slot below.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The slots are read out of order. Each cast must match the view type at that slot, or a
        // ClassCastException is thrown at construction.
        this.checkboxAll = (CheckBox) bindings[6];
        this.checkboxManager = (CheckBox) bindings[9];
        this.checkboxParent = (CheckBox) bindings[7];
        this.checkboxTeacher = (CheckBox) bindings[8];
        this.close = (AppCompatImageButton) bindings[3];
        this.ensure = (AppCompatButton) bindings[11];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is reset, since it is the only view located by tag.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.title = (AppCompatTextView) bindings[2];
        this.top = (RelativeLayout) bindings[1];
        this.topSelect = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogSelectAreaTeacherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag is rejected with a RuntimeException that names the tag found.
        if ("layout/dialog_select_area_teacher_0".equals(view.getTag())) {
            return new DialogSelectAreaTeacherBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so false is returned for every id.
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
            // Clearing under the lock pairs with the locked read in hasPendingBindings(), so hasPendingBindings() cannot see a
            // half-done update.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero is all that matters. executeBindings() tests no particular bit.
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

/*
 * Binds an inflated layout of ten views for the Android data binding library. The constructor has
 * mapBindings fill a 10-entry array using the id-to-slot table from the static block, then stores
 * each entry as a typed public field. Setting the handler, directly or through setVariable with id
 * 14, raises a bit in dirtyFlags and requests a rebind. executeBindings answers that request by
 * clearing the flags, and hasPendingBindings reads them under the same lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.SelectClassScoreActivity;

/**
 * Binds the layout tagged "layout/activity_select_class_score_0".
 * The views are found by id; the handler is only held.
 */
public class SelectScoreBinding extends ViewDataBinding {

    /**
     * No included binding layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the mapped array is the root, so these ids take slots 1 to 9, which gives the
        // size 10 passed below.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.cb_select_all, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }

    private final LinearLayout rootLayout;

    public final Toolbar toolBar;

    public final TextView title;

    public final RadioGroup radioGroup;

    public final EditText etSearch;

    public final Button btnSearch;

    public final CheckBox cbSelectAll;

    public final ListView listView;

    public final RelativeLayout emptyView;

    public final Button btnNext;

    private SelectClassScoreActivity handler;

    /**
     * Bit 1 marks the handler changed and bit 2 a full rebind.
     */
    private long dirtyFlags = -1;

    public SelectScoreBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 means no observable fields are registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Each slot is cast to the view type below. If the layout puts a different type under one
        // of these ids, the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // After the plain tag is cleared, bind on the same root finds null and throws, so bind
        // each inflated view only once.
        this.rootLayout.setTag(null);
        this.toolBar = (Toolbar) bindings[1];
        this.title = (TextView) bindings[2];
        this.radioGroup = (RadioGroup) bindings[3];
        this.etSearch = (EditText) bindings[4];
        this.btnSearch = (Button) bindings[5];
        this.cbSelectAll = (CheckBox) bindings[6];
        this.listView = (ListView) bindings[7];
        this.emptyView = (RelativeLayout) bindings[8];
        this.btnNext = (Button) bindings[9];
        // Keeps this binding on the root view so the library can find it from the view.
        setRootTag(root);
        // Sets dirtyFlags to 2 and asks for the first rebind.
        invalidateAll();
    }

    public static SelectScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or belongs to another layout, and reports the tag it
        // saw.
        if (!"layout/activity_select_class_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectScoreBinding(bindingComponent, view);
    }

    public void setHandler(SelectClassScoreActivity handler) {
        this.handler = handler;
        // Locked because executeBindings and hasPendingBindings use the same lock. Example: 2
        // after construction, 3 after this OR, 0 after the next rebind.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Same id that setVariable switches on.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 14 and false for any other id. Passing an object that is not a
        // SelectClassScoreActivity for id 14 throws ClassCastException.
        switch (variableId) {
            case 14:
                setHandler((SelectClassScoreActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared together, so the binding reports no pending work until the next set
        // or invalidate.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 turns 3 into 2. The value is still
            // nonzero, so the rebind remains pending.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}

/*
 * Binds the addresses screen layout: the constructor looks up the toolbar, title, add button, list
 * and empty-view layout from the tagged root view and exposes them as final fields for the
 * activity to use directly. No expression in the layout reads data, so executeBindings only clears
 * the dirty flags, and setActivity merely stores the activity without scheduling a rebind. bind is
 * the checked entry point and refuses a view whose tag names another layout.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.AddressesActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class AddressesActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private AddressesActivity activity;
    public final RelativeLayout rootLayout;
    public final Button addAddressButton;
    public final RelativeLayout emptyViewLayout;
    public final EmptyRecyclerView emptyRecyclerView;
    public final TextView titleText;
    public final Toolbar toolBar;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings resets it to zero.
     */
    private long dirtyFlags = -1L;

    public void setActivity(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static AddressesActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's name; any other tag, including none, throws a
        // RuntimeException whose message shows the tag found.
        if ("layout/activity_addresses_0".equals(view.getTag())) {
            return new AddressesActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        // Maps each layout view id to its slot in the array mapBindings fills; slot 0 is the root,
        // so the five ids use slots 1 to 5 and the array needs six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add_address, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public AddressesActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addAddressButton = (Button) bindings[3];
        this.emptyViewLayout = (RelativeLayout) bindings[5];
        this.emptyRecyclerView = (EmptyRecyclerView) bindings[4];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit so the pending check turns true again; executeBindings has nothing to
            // refresh, so the value only matters as non-zero.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so the activity can only be set through setActivity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

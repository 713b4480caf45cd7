/*
 * Renders one Integration in an item_integration_list row: its title, value and datetime go into
 * three text views. No view is mapped by id, so mapBindings locates every view by its layout tag.
 * setIntegration stores the object, sets bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and writes all three texts when bit 0x1 or 0x2 is set.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ItemIntegrationListBinding extends ViewDataBinding {

    private final RelativeLayout root;
    public final android.widget.TextView date;
    public final android.widget.TextView value;
    public final android.widget.TextView title;
    /**
     * -1 marks everything pending until invalidateAll sets it to 0x2. Afterwards 0x1 records a new
     * integration.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because the layout has no views that are looked up by resource id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemIntegrationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, title 1, date 2, value 3. Each found view then has its tag reset to
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[2];
        this.date.setTag(null);
        this.value = (android.widget.TextView) bindings[3];
        this.value.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Requests an initial pass, so all three text views are written even before any
        // integration is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit survives, for example the 0x2 set in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask, so assigning it covers any pending integration
            // change as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 18 is the only recognised variable, and the value must be an Integration. Every
            // other id returns false.
            case 18:
                setIntegration((com.pellevik.activity.model.entity.Integration) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared (count 0), so nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemIntegrationListBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws if the root does not carry this layout's tag, and shows the tag that was found.
        if (!"layout/item_integration_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemIntegrationListBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.Integration integration;

    public void setIntegration(com.pellevik.activity.model.entity.Integration integration) {
        this.integration = integration;
        synchronized (this) {
            // The OR preserves any pending refresh bit. For example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A copy and a reset under one lock, so a concurrent setIntegration either lands in
            // this pass or sets its bit again for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.Integration integration = null;
        java.lang.String integrationTitle = null;
        java.lang.String integrationValue = null;
        java.lang.String integrationDatetime = null;

        // For example, after setIntegration the flags are 0x1, and 0x1 & 0x3 = 1, so title, value
        // and datetime are reread.
        if ((dirtyFlags & 0x3L) != 0) {

                integration = this.integration;

                // With a null integration, all three strings remain null and are passed to setText
                // as null.
                if (integration != null) {
                    // read integration.title
                    integrationTitle = integration.title;
                    // read integration.value
                    integrationValue = integration.value;
                    // read integration.datetime
                    integrationDatetime = integration.datetime;
                }
        }
        // The datetime string goes to the view named date. The other two go to views of the same
        // name.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, integrationDatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, integrationValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, integrationTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): integration
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one section row so its title text follows the name of a SectionItem, including later
 * changes to that name. setItem or setVariable store the item, set a dirty bit and ask for a
 * rebind; executeBindings then reads item.name, registers it as observed field 0 and writes its
 * current value into the title. When the observed name changes, onFieldChange routes to
 * onChangeName, which sets bit 1 so the next pass refreshes the text. The dirty bits are 1 for the
 * name, 2 for the item and 4 for a full invalidation.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.SectionItem;

public class ItemSectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton image;
    public final TextView title;
    private final RelativeLayout root;
    private SectionItem item;
    private long dirtyFlags = -1L;

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which is used for the item's name field.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.image = (AppCompatImageButton) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        // title has no entry in viewsWithIds and is reached through slot 1; as a bound view its
        // tag is cleared after mapping, as the root's is.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Only the image has an id entry; slot 1 belongs to title.
        viewsWithIds.put(R.id.image, 2);
    }

    public static ItemSectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_section_0".equals(view.getTag()))
            return new ItemSectionBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(SectionItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 records a new item; it is set under the lock because executeBindings copies
            // and clears the flags under the same monitor.
            this.dirtyFlags |= 2;
        }
        // setVariable dispatches on this same id, 19.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-refresh bit, so together with bits 1 and 2 the mask 7 in
            // executeBindings covers every reason to rebind.
            this.dirtyFlags = 4L;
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
        switch (variableId) {
            case 19:
                setItem((SectionItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the slot under which executeBindings registers item.name.
                return onChangeName((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeName(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            // Field id 0 is how an ObservableField reports that its value changed; returning true
            // makes the framework schedule a rebind.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String itemName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SectionItem item = this.item;
        ObservableField<String> itemName1 = null;

        // Any set bit re-reads the name: after setItem the flags are 2, and 2 & 7 = 2, which is
        // non-zero.
        if ((dirtyFlags & 7) != 0) {

            if (item != null) {
                itemName1 = item.name;
            }
            // Registering on each pass moves the observer to the current item's name; with a null
            // item or name, null is registered and any listener held in slot 0 is dropped.
            updateRegistration(0, itemName1);


            if (itemName1 != null) {
                itemName = itemName1.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // A null item or name leaves itemName null, and that null is passed to the title.
            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
}

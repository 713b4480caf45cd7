/*
 * Binds a ClassItem whose name is an ObservableField<String> to a row holding a name text and an
 * icon button. setClassItem(), or setVariable() with id 19, stores the item, sets bit 0x2 and
 * requests a rebind. Each executeBindings() pass registers the item's name field under local id 0.
 * Later changes to that field come back through onFieldChange() to onChangeName(), which sets bit
 * 0x1 so the next pass rewrites the text. The icon is only located, for callers to use.
 */
package com.pellevik.activity.databinding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.ClassItem;

public class RecyclerItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton icon;
    private final RelativeLayout rootLayout;
    public final TextView name;
    private ClassItem classItem;
    /**
     * Three bits are in use: 0x1 means the observed name field changed, 0x2 a new ClassItem, and
     * 0x4 a full refresh from invalidateAll().
     */
    private long mDirtyFlags = -1;

    static {
        // The icon is found by id at slot 2. The root and the name view are found by tag.
        sViewsWithIds.put(R.id.icon, 2);
    }

    public RecyclerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 here matches the single local field id, 0, used by executeBindings() and onFieldChange().
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageButton) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any tag other than this layout string, null included, throws.
     */
    public static RecyclerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, reporting the change so that a rebind
     * follows. Any other id is ignored with false.
     */
    private boolean onChangeName(ObservableField<String> nameField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * This uses bit 0x2 because 0x1 belongs to name-field changes.
     */
    public void setClassItem(ClassItem classItem) {
        this.classItem = classItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the only accepted variable. Other ids return false.
        switch (variableId) {
            case 19:
                setClassItem((ClassItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the name field passed as updateRegistration(0, ...) in executeBindings().
                return onChangeName((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String nameClassItem = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassItem classItem = this.classItem;
        ObservableField<String> nameClassItemName = null;

        // Mask 0x7 covers all three bits, so a name change, a new item or a full refresh each
        // re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (classItem != null) {
                // read classItem.name
                nameClassItemName = classItem.name;
            }
            // The registration is redone on each pass, so it follows the field of the current
            // item. When the item or its field is null, null is passed in.
            updateRegistration(0, nameClassItemName);
            if (nameClassItemName != null) {
                // read classItem.name.get()
                nameClassItem = nameClassItemName.get();
            }
        }
        // A null item or null field leaves the text null, and setText clears the view.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameClassItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with 0x4, which mask 0x7 still covers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

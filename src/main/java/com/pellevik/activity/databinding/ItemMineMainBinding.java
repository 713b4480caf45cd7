/*
 * Writes the text of a MineItem's observable title into a row whose root view is the TextView
 * itself. Two paths lead to a rebind. setMineItem sets bit 0x2. A change event from the registered
 * ObservableField reaches onFieldChange, and onChangeTitle sets bit 0x1. executeBindings takes and
 * clears the flags, re-registers slot 0 on the item's current title field, and writes title.get()
 * into the view. Bit 0x4 is the full refresh set by invalidateAll.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ItemMineMainBinding extends ViewDataBinding {

    public final android.widget.TextView title;
    /**
     * -1 keeps everything pending until invalidateAll sets 0x4. After that, 0x1 means the title
     * changed and 0x2 means a new item.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemMineMainBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 1 reserves one observed-field slot. That slot is index 0, used by
        // updateRegistration below.
        super(bindingComponent, root, 1);
        // A single slot: the root is the title TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[0];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 mask, so assigning it covers any pending title or item
            // change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 19 is the only variable accepted, and the value must be a MineItem. Other ids
            // return false.
            case 19:
                setMineItem((com.pellevik.activity.model.entity.MineItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the observable title registered in executeBindings. Other slot ids are not
            // handled.
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the title bit and returns true, which lets the base class
            // schedule a rebind. Any other fieldId returns false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ItemMineMainBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root is tagged with this layout's marker, reporting the tag found.
        if (!"layout/item_mine_main_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMineMainBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.MineItem mineItem;

    public void setMineItem(com.pellevik.activity.model.entity.MineItem mineItem) {
        this.mineItem = mineItem;
        synchronized (this) {
            // ORs 0x2, so a pending title change or refresh is kept. For example, 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.pellevik.activity.model.entity.MineItem mineItem = null;
        synchronized (this) {
            // Copy and clear under one lock, so title events or setter calls during the pass set
            // their bits again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> mineItemTitle = null;
        java.lang.String titleGet = null;

        // 0x7 takes any of the three bits. For example, a title event leaves 0x1, and 0x1 & 0x7 =
        // 1, so the title is reread.
        if ((dirtyFlags & 0x7L) != 0) {

                mineItem = this.mineItem;

                if (mineItem != null) {
                    // read mineItem.title
                    mineItemTitle = mineItem.title;
                }
            // Registration runs on every matching pass, so slot 0 follows the title field of the
            // item that is current now, even after setMineItem replaced it.
            updateRegistration(0, mineItemTitle);

            // If the item or its title field is null, titleGet stays null and the view receives
            // null.
            if (mineItemTitle != null) {
                // read mineItem.title.get()
                titleGet = mineItemTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): mineItem
        flag 2 (0x4L): null
    flag mapping end*/
}

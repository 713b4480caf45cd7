/*
 * Binds one address row from a Receiver: consignee, phone, a joined area-and-address string and
 * the default flag go into four views. setReceiver stores the entity, sets a dirty bit and
 * schedules a rebind. executeBindings then snapshots and clears the bits under the instance lock,
 * and writes all four views if either the receiver bit or the invalidateAll bit was set. The
 * constructor locates the views through mapBindings and calls invalidateAll, so the first pass
 * runs even before a receiver is set. The remaining views are only located and exposed as fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Receiver;

public class AddressItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots 5 to 9 for views that carry no binding expression;
     * mapBindings uses it to place them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView address;
    public final CheckBox defaultCheckBox;
    public final TextView consignee;
    public final TextView consigneeTag;
    public final TextView delete;
    public final TextView edit;
    public final View line;
    private final RelativeLayout rootLayout;
    public final TextView phone;
    public final RelativeLayout rlContent;
    private Receiver receiver;
    /**
     * Bit 0 is set by setReceiver and bit 1 by invalidateAll. -1 sets both.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.consignee_tag, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.delete, 8);
        sViewsWithIds.put(R.id.edit, 9);
    }

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots. Slots 0 to 4 are the root and the four bound views, found by
        // their lookup tags, and slots 5 to 9 come from sViewsWithIds.
        Object[] _0_fields = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.address = (TextView) _0_fields[3];
        // Clears the tag that marked this view for lookup once mapping has found it.
        this.address.setTag((Object) null);
        this.defaultCheckBox = (CheckBox) _0_fields[4];
        this.defaultCheckBox.setTag((Object) null);
        this.consignee = (TextView) _0_fields[1];
        this.consignee.setTag((Object) null);
        this.consigneeTag = (TextView) _0_fields[6];
        this.delete = (TextView) _0_fields[8];
        this.edit = (TextView) _0_fields[9];
        this.line = (View) _0_fields[7];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        this.rootLayout.setTag((Object) null);
        this.phone = (TextView) _0_fields[2];
        this.phone.setTag((Object) null);
        this.rlContent = (RelativeLayout) _0_fields[5];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 with the invalidateAll bit alone and schedules the first pass.
        invalidateAll();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * setReceiver or invalidateAll until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only a root carrying this layout's tag; any other tag, including null, raises a
     * RuntimeException before any mapping is done.
     */
    public static AddressItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_address_0".equals(view.getTag())) {
            return new AddressItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Null is accepted: the next pass then sets consignee and phone to null and unchecks the box.
     * The bit is ORed in under the lock so it cannot be lost while executeBindings clears the
     * flags on another thread.
     */
    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 28 is the same id that setVariable routes here.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Handles only id 28, casting the value to Receiver, and a value of another type fails that
     * cast. Other ids return false, which tells the caller the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setReceiver((Receiver) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String phone;
        String isdefault;
        String address;
        String areaname;
        String consignee;
        synchronized (this) {
            // Reading and resetting together under the lock means a setReceiver that arrives
            // during the pass sets a fresh bit and earns another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Receiver receiver = this.receiver;
        boolean defaultChecked = false;
        String addressAndName = null;
        // Mask 3 covers both the receiver bit and the invalidateAll bit.
        if ((dirtyFlags & 3) != 0) {
            if (receiver != null) {
                phone = receiver.getPhone();
                isdefault = receiver.getIsdefault();
                address = receiver.getAddress();
                areaname = receiver.getAreaname();
                consignee = receiver.getConsignee();
            } else {
                isdefault = null;
                areaname = null;
                address = null;
                consignee = null;
                phone = null;
            }
            // "1" marks the default address
            if (isdefault != null) {
                // For example, isdefault "1" checks the box, while "0" or null leave it unchecked.
                defaultChecked = isdefault.equals("1");
            }
            // Joins the two parts with no separator: area "North" and address "5 Main St" give
            // "North5 Main St".
            addressAndName = areaname + address;
        } else {
            consignee = null;
            phone = null;
        }
        // Both dirty bits lead to the same writes, so a receiver change and a full invalidate each
        // refresh all four views.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.address, addressAndName);
            CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, defaultChecked);
            TextViewBindingAdapter.setText(this.consignee, consignee);
            TextViewBindingAdapter.setText(this.phone, phone);
        }
    }

    /**
     * Overwrites the flags rather than ORing them, leaving only bit 1 set; under mask 3,
     * executeBindings treats this exactly like a receiver change.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}

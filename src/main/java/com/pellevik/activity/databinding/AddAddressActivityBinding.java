/*
 * Binds an address-entry layout to a Receiver. The constructor resolves the layout's views into
 * fields through mapBindings. setReceiver stores the new object, marks it dirty and requests a
 * pass. executeBindings later copies the receiver's phone, address, area name and consignee into
 * the four edit fields. Dirty bits are read and cleared under the object lock, so a change made
 * during a pass leaves a fresh bit and is bound on the next pass.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Receiver;
import com.pellevik.activity.view.activity.mine.AddAddressActivity;

public class AddAddressActivityBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slots 0 to 4 hold the root
     * and the four bound edit fields, so the id-mapped views start at 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatEditText etAddress;
    public final AppCompatEditText etArea;
    public final AppCompatEditText etConsignee;
    public final AppCompatEditText etPhone;
    public final AppCompatImageView ivArrow;
    public final RelativeLayout rlArea;
    public final RelativeLayout rlContent;
    public final AppCompatTextView tvAddressTag;
    public final AppCompatTextView tvAreaTag;
    public final AppCompatTextView tvConsigneeTag;
    public final AppCompatTextView tvMobileTag;
    /**
     * Bit 2 marks a new receiver and bit 4 marks a full rebind. The initial -1 lasts only until
     * the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;
    private AddAddressActivity activity;
    private Receiver receiver;
    public final RelativeLayout rootLayout;
    public final AppCompatButton btnSave;
    public final TextView tvTitle;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.consignee_tag, 8);
        sViewsWithIds.put(R.id.mobile_tag, 9);
        sViewsWithIds.put(R.id.rl_area, 10);
        sViewsWithIds.put(R.id.area_tag, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.address_tag, 13);
        sViewsWithIds.put(R.id.save, 14);
    }

    public AddAddressActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observable fields watched. Receiver is held as a plain
        // object, so changes inside it show only after setReceiver or invalidateAll.
        super(bindingComponent, root, 0);
        // 15 slots: the root, four edit fields and ten id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
        this.etAddress = (AppCompatEditText) bindings[4];
        this.etAddress.setTag(null);
        this.tvAddressTag = (AppCompatTextView) bindings[13];
        this.etArea = (AppCompatEditText) bindings[3];
        this.etArea.setTag(null);
        this.tvAreaTag = (AppCompatTextView) bindings[11];
        this.ivArrow = (AppCompatImageView) bindings[12];
        this.tvConsigneeTag = (AppCompatTextView) bindings[8];
        this.etConsignee = (AppCompatEditText) bindings[1];
        this.etConsignee.setTag(null);
        this.etPhone = (AppCompatEditText) bindings[2];
        this.etPhone.setTag(null);
        this.tvMobileTag = (AppCompatTextView) bindings[9];
        this.rlArea = (RelativeLayout) bindings[10];
        this.rlContent = (RelativeLayout) bindings[7];
        this.btnSave = (AppCompatButton) bindings[14];
        this.tvTitle = (TextView) bindings[6];
        this.toolBar = (Toolbar) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, which fills the fields from
        // whatever receiver is set by then.
        invalidateAll();
    }

    public static AddAddressActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other tag, null included, throws.
        if ("layout/activity_add_adress_0".equals(view.getTag())) {
            return new AddAddressActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The receiver is stored before bit 2 is raised, so the pass it schedules reads the new
     * object. 28 is the id that setVariable routes here. A null receiver is allowed and makes the
     * next pass write null text into all four fields.
     */
    public void setReceiver(Receiver Receiver) {
        this.receiver = Receiver;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setActivity(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setReceiver((Receiver) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a setReceiver arriving after this
        // point sets a new bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String areaname = null;
        String consignee = null;
        String phone = null;
        Receiver Receiver = this.receiver;
        String address = null;
        // Mask 6 covers bit 2 (new receiver) and bit 4 (full rebind). Right after construction the
        // flags are 4, and 4 & 6 = 4, so the getters run.
        if ((dirtyFlags & 6) != 0) {
            // With no receiver the four strings stay null.
            if (Receiver != null) {
                phone = Receiver.getPhone();
                address = Receiver.getAddress();
                areaname = Receiver.getAreaname();
                consignee = Receiver.getConsignee();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // field already shows.
            TextViewBindingAdapter.setText(this.etAddress, address);
            TextViewBindingAdapter.setText(this.etArea, areaname);
            TextViewBindingAdapter.setText(this.etConsignee, consignee);
            TextViewBindingAdapter.setText(this.etPhone, phone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll or setReceiver until executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 4 alone already selects every expression.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}

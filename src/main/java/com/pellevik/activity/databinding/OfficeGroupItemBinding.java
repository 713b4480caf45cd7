/*
 * Shows a SchoolGroup in an office-group list row: the group's name goes into a text view, and the
 * image view is only located. setSchoolGroup(), or setVariable() with id 16, stores the group,
 * sets dirty bit 0x1 and requests a rebind. executeBindings() reads the flags under the lock,
 * clears them, and writes the name if bit 0x1 or 0x2 was set.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.SchoolGroup;

public class OfficeGroupItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v7.widget.AppCompatImageView image;
    private final LinearLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView name;
    private SchoolGroup schoolGroup;
    /**
     * Bit 0x1 means a new SchoolGroup and 0x2 a full refresh. The constructor's invalidateAll()
     * overwrites the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Only the image is found by resource id, at slot 2. The root and the name view rely on
        // binding tags.
        sViewsWithIds.put(R.id.image, 2);
    }

    public OfficeGroupItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root, 1 is the name and 2 is the image. Tags on the
        // first two are cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (AppCompatImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (AppCompatTextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OfficeGroupItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout string, or is null, makes this throw.
        if (!"layout/item_office_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfficeGroupItemBinding(bindingComponent, view);
    }

    public void setSchoolGroup(SchoolGroup schoolGroup) {
        this.schoolGroup = schoolGroup;
        // The lock pairs with the read-and-clear in executeBindings(), so no dirty bit set here is
        // lost between the two.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 16 is the only variable. Any other id is refused with false.
        switch (variableId) {
            case 16:
                setSchoolGroup((SchoolGroup) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both branches return false, because this binding observes no fields.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchoolGroup schoolGroup = this.schoolGroup;
        String averageName = null;

        // A null group leaves the name null. setText then clears the view rather than keeping an
        // older group's name.
        if ((dirtyFlags & 3) != 0) {
            if (schoolGroup != null) {
                averageName = schoolGroup.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, averageName);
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
            // This replaces any pending bits with 0x2, which the mask 3 in executeBindings() still
            // accepts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

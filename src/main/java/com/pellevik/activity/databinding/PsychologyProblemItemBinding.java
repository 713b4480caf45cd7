/*
 * Shows a Health entry in a psychology-problem list row: title, description and date texts, plus
 * an image view that is only located. setHealth(), or setVariable() with id 17, stores the entry,
 * sets dirty bit 0x1 and requests a rebind. executeBindings() takes the flags under the lock,
 * zeroes them, then copies the three getters into their text views when bit 0x1 or 0x2 is set.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Health;

public class PsychologyProblemItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v7.widget.AppCompatTextView description;
    public final android.support.v7.widget.AppCompatTextView date;
    public final android.support.v7.widget.AppCompatImageView image;
    private final RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView title;
    private Health health;
    /**
     * Bit 0x1 marks a new Health entry and 0x2 a full refresh. The constructor's invalidateAll()
     * replaces this -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The image is the one view found by resource id, at slot 4.
        sViewsWithIds.put(R.id.image, 4);
    }

    public PsychologyProblemItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots. Slots 0 to 3 (root, title, description, date) come from binding
        // tags, which are cleared below. Slot 4 holds the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.description = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.description.setTag(null);
        this.date = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.date.setTag(null);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PsychologyProblemItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must match this layout string exactly, or the call throws.
        if (!"layout/item_psychology_problem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PsychologyProblemItemBinding(bindingComponent, view);
    }

    public void setHealth(Health health) {
        this.health = health;
        // The lock keeps this update from being lost to a concurrent read-and-clear in
        // executeBindings().
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 17 is the only accepted variable. Any other returns false.
        switch (variableId) {
            case 17:
                setHealth((Health) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so every case returns false.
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
        String averageDescription = null;
        String averageDate = null;
        String averageTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Health health = this.health;

        // For a null entry all three strings stay null, and each setText below empties its view.
        if ((dirtyFlags & 3) != 0) {
            if (health != null) {
                averageDescription = health.getDescription();
                averageDate = health.getDate();
                averageTitle = health.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, averageDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, averageDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, averageTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from a setter or invalidateAll() until the flags are next cleared.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Assigns 0x2 outright, dropping any pending 0x1. Mask 3 in executeBindings() still covers it.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Binds a list row layout to a MentalTeacher and writes the teacher's name into nameView.
 * setTeacher, or setVariable with id 22, stores the teacher and sets bit 0x1, while invalidateAll,
 * called from the constructor, sets 0x2. executeBindings takes and clears the bits under the lock
 * and rewrites the name when either bit is set. No observable is registered, so a change made
 * inside the same teacher object appears only after another setTeacher or invalidateAll.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemChooseAnswerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatCheckBox checkbox;
    public final CircleImageView head;
    public final AppCompatTextView nameView;
    private long dirtyFlags = -1;
    private MentalTeacher teacher;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.head, 3);
    }

    public ItemChooseAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0);
        // Maps four views. Index 0 (root) and index 1 (name) are the marked views and have their
        // tags cleared. Indices 2 and 3 are the checkbox and head found by the ids above, and
        // nothing here binds them.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (AppCompatCheckBox) bindings[2];
        this.head = (CircleImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with this layout's marker string. A null or other tag throws
     * RuntimeException.
     */
    public static ItemChooseAnswerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_choose_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseAnswerBinding(bindingComponent, view);
    }

    public void setTeacher(MentalTeacher Teacher) {
        this.teacher = Teacher;
        // The bit is set after the field is written. If a executeBindings() pass has already taken the flags,
        // 0x1 stays set for the next pass.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Only id 22 is handled, the same id that setTeacher notifies. Any other id returns false, and
     * a value that is not a MentalTeacher throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22:
                setTeacher((MentalTeacher) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. A null teacher leaves TeacherName null, so
     * nameView receives null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String TeacherName = null;
        MentalTeacher Teacher = this.teacher;

        if ((dirtyFlags & 0x3) != 0) {

            if (Teacher != null) {
                TeacherName = Teacher.getName();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, TeacherName);
        }
    }

    /**
     * Returns true while setTeacher or invalidateAll has set a bit that no pass has taken yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces the initial -1. 0x2 lies inside the 0x3
            // mask used by executeBindings().
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

/*
 * Binds a teacher card so its name, position and description labels follow a MentalTeacher, while
 * the photo and the ask button are exposed for direct use. setTeacher or setVariable store the
 * teacher, set bit 1 and request a rebind; invalidateAll sets bit 2. executeBindings reads the
 * three getters under mask 3 and writes all three labels, passing null when no teacher is set.
 * Changes made inside the teacher object are not observed and show only after another set or
 * invalidation.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.MentalTeacher;

public class ItemStarTeacherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final AppCompatButton ask;
    public final AppCompatImageView head;
    public final AppCompatTextView description;
    public final AppCompatTextView name;
    public final AppCompatTextView position;
    private final RelativeLayout root;
    private MentalTeacher teacher;
    private long dirtyFlags = -1L;

    public ItemStarTeacherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: name 1, position 2 and description 3 for the bound labels, then head 4 and
        // ask 5 from the id table, with the root at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.ask = (AppCompatButton) bindings[5];
        this.head = (AppCompatImageView) bindings[4];
        this.description = (AppCompatTextView) bindings[3];
        // The tags of the data-bound labels are cleared after mapping, as the root's is.
        this.description.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.name = (AppCompatTextView) bindings[1];
        this.name.setTag(null);
        this.position = (AppCompatTextView) bindings[2];
        this.position.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Only head and ask, which receive no data, have id entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head, 4);
        viewsWithIds.put(R.id.ask, 5);
    }

    public static ItemStarTeacherBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_star_teacher_0".equals(view.getTag()))
            return new ItemStarTeacherBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTeacher(MentalTeacher teacher) {
        this.teacher = teacher;
        synchronized (this) {
            // Bit 1 marks a new teacher, set under the same lock executeBindings uses to copy and
            // clear the flags.
            this.dirtyFlags |= 1;
        }
        // Id 34 is also the one setVariable dispatches on.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh; with bit 1 it forms mask 3.
            this.dirtyFlags = 2L;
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
            case 34:
                // The cast throws ClassCastException if the value given for id 34 is not a
                // MentalTeacher.
                setTeacher((MentalTeacher) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String teacherPosition = null;
        String teacherDescription = null;
        String teacherName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MentalTeacher teacher = this.teacher;

        // For example, after setTeacher the flags are 1, and 1 & 3 = 1, so all three getters are
        // read.
        if ((dirtyFlags & 3) != 0) {

            if (teacher != null) {
                teacherPosition = teacher.getPosition();
                teacherDescription = teacher.getDescription();
                teacherName = teacher.getName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The three labels are written together, so a null teacher passes null to all of them.
            TextViewBindingAdapter.setText(this.description, teacherDescription);
            TextViewBindingAdapter.setText(this.name, teacherName);
            TextViewBindingAdapter.setText(this.position, teacherPosition);
        }
    }

}

/*
 * Binds an examiner row so the user name label shows the name of the assigned Examiner, while the
 * avatar is exposed for direct use. setExaminer or setVariable store the examiner, set bit 1 and
 * request a rebind; invalidateAll sets bit 2; executeBindings copies getUsername into the label
 * whenever either bit is set. The examiner is read once per pass, so changes inside it appear only
 * after another set or invalidation.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemSelectExaminerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final CircleImageView head;
    public final AppCompatTextView username;
    private final RelativeLayout root;
    private Examiner examiner;
    private long dirtyFlags = -1L;

    public ItemSelectExaminerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the examiner is held as a plain object, so changes inside it are
        // not tracked.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.head = (CircleImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (AppCompatTextView) bindings[1];
        // username has no id entry and is reached through slot 1; its tag is cleared after
        // mapping, as the root's is.
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head, 2);
    }

    public static ItemSelectExaminerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_select_examiner_0".equals(view.getTag()))
            return new ItemSelectExaminerBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setExaminer(Examiner examiner) {
        this.examiner = examiner;
        synchronized (this) {
            // Bit 1 marks a new examiner; the lock matches the one executeBindings takes to copy
            // and clear the flags.
            this.dirtyFlags |= 1;
        }
        // The same id 10 is the one setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full refresh; together with bit 1 it makes up mask 3.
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
            case 10:
                setExaminer((Examiner) variable);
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
        String examinerUsername = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Examiner examiner = this.examiner;

        // Either bit triggers the read: after setExaminer the flags are 1, and 1 & 3 = 1.
        if ((dirtyFlags & 3) != 0) {

            if (examiner != null) {
                examinerUsername = examiner.getUsername();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // With no examiner set, the label receives null.
            TextViewBindingAdapter.setText(this.username, examinerUsername);
        }
    }

}

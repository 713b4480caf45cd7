/*
 * Binds an examiner list row to an Examiner, writing the username and the reason into two text
 * views and hiding the reason view when the reason is empty. setExaminer, or setVariable with id
 * 10, stores the examiner and sets bit 0x1, and invalidateAll, called by the constructor, sets
 * 0x2. executeBindings takes and clears the flags under the lock, reads both strings, derives the
 * visibility, and writes all three together. The head, status and layout views are only mapped,
 * and no observable is registered.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemExaminerListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView head;
    public final AppCompatTextView usernameView;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView statusView;
    public final AppCompatTextView reasonView;
    public final ImageView statusIcon;
    private long dirtyFlags = -1;
    private Examiner examiner;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.status, 6);
    }

    public ItemExaminerListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps seven views. Indices 0 to 2 are the root, username and reason views, whose tags are
        // cleared. Indices 3 to 6 are found by the ids above and are not written here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.head = (CircleImageView) bindings[5];
        this.statusIcon = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (AppCompatTextView) bindings[1];
        this.usernameView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        this.statusView = (AppCompatTextView) bindings[6];
        this.reasonView = (AppCompatTextView) bindings[2];
        this.reasonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws RuntimeException unless the root's tag equals this layout's marker string.
     */
    public static ItemExaminerListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_examiner_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExaminerListBinding(bindingComponent, view);
    }

    public void setExaminer(Examiner Examiner) {
        this.examiner = Examiner;
        // The bit stays set until executeBindings() takes it, so the last examiner set before a pass is bound.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only id 10 is handled, the id that setExaminer notifies. Other ids return false.
     */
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

    /**
     * A null examiner leaves both strings null and examinerReasonEquals false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String examinerReason = null;
        int reasonViewAndroidVisibility = 0;
        boolean examinerReasonEquals = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String examinerUsername = null;
        Examiner Examiner = this.examiner;

        if ((dirtyFlags & 0x3) != 0) {


            if (Examiner != null) {
                // read Examiner.reason
                examinerReason = Examiner.getReason();
                // read Examiner.username
                examinerUsername = Examiner.getUsername();
            }


            // Only an exact empty string hides the reason. "" gives GONE, while "too late" and
            // null both give VISIBLE, and null shows as null text.
            if (examinerReason != null) {
                // read Examiner.reason.equals("")
                examinerReasonEquals = examinerReason.equals("");
            }


            if ((dirtyFlags & 0x3) != 0) {
                if (examinerReasonEquals) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }


            // read Examiner.reason.equals("") ? View.GONE : View.VISIBLE
            reasonViewAndroidVisibility = examinerReasonEquals ? View.GONE : View.VISIBLE;
        }
        // Text and visibility are written in the same step, so a row reused for a new examiner
        // never keeps the previous row's visibility.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.usernameView, examinerUsername);
            TextViewBindingAdapter.setText(this.reasonView, examinerReason);
            this.reasonView.setVisibility(reasonViewAndroidVisibility);
        }
    }

    /**
     * Returns true while any bit set by the setter or invalidateAll is still pending.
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

    /**
     * Replaces the initial -1 with 0x2, which the 0x3 mask picks up, so the first pass binds both
     * texts and the visibility.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

/*
 * Binds an approval list row to an Approve and fills four text views with its name, type, content
 * and datetime. setApprove, or setVariable with id 5, stores the item and sets bit 0x1, and
 * invalidateAll, run by the constructor, sets 0x4. executeBindings takes and clears the flags
 * under the lock, then reads all four values and writes all four views together when either bit is
 * set. The avatar, status and divider views are only mapped, and no observable is registered.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Approve;

public class ItemExamineListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView avatar;
    public final TextView contentView;
    public final View divider;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView datetimeView;
    public final TextView typeView;
    private long dirtyFlags = -1;
    private Approve approve;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public ItemExamineListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps eight views. Indices 0 to 4 are the root and the four text views that
        // executeBindings writes, and their tags are cleared. Indices 5 to 7 are the avatar,
        // status and divider found by the ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[5];
        this.divider = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.datetimeView = (TextView) bindings[4];
        this.datetimeView.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with this layout's marker string, and otherwise throws
     * RuntimeException.
     */
    public static ItemExamineListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_examine_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExamineListBinding(bindingComponent, view);
    }

    public void setApprove(Approve Approve) {
        this.approve = Approve;
        synchronized (this) {
            // The bit stays set until executeBindings() takes it, so several sets before a pass bind only the
            // last approve.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Handles only id 5, the id that setApprove notifies. Other ids return false, and a
     * non-Approve value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setApprove((Approve) variable);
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
        long dirtyFlags = 0;
        String approveTypename = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String approveContent = null;
        java.lang.String approveTypenameApprove = null;
        String approveName = null;
        String approveDatetime = null;
        Approve Approve = this.approve;

        // 0x5 = setter bit 0x1 + refresh bit 0x4. Bit 0x2 is never set here, which is why the mask
        // skips it.
        if ((dirtyFlags & 0x5) != 0) {


            // With a null approve, all four strings stay null.
            if (Approve != null) {
                // read Approve.name
                approveName = Approve.getName();
                // read Approve.datetime
                approveDatetime = Approve.getDatetime();
                // read Approve.content
                approveContent = Approve.getContent();
                // read Approve.typename
                approveTypename = Approve.getTypename();
            }


            // Wraps the type name in brackets by concatenation. "Leave" becomes "[Leave]", and a
            // null type name becomes "[null]".
            approveTypenameApprove = ("[") + (approveTypename);
            // read ("[") + (Approve.typename)
            approveTypenameApprove = (approveTypenameApprove) + (("]"));
            // read ("[") + (Approve.typename) + ("]")
        }
        // All four views are written in one step, so each pass replaces all of the row's text
        // together.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.contentView, approveContent);
            TextViewBindingAdapter.setText(this.nameView, approveName);
            TextViewBindingAdapter.setText(this.datetimeView, approveDatetime);
            TextViewBindingAdapter.setText(this.typeView, approveTypenameApprove);
        }
    }

    /**
     * Returns true while any bit set by setApprove or invalidateAll has not been taken by a pass.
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
     * Replaces the initial -1 with 0x4, which lies in the 0x5 mask, so the first pass fills all
     * four texts.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}

/*
 * Puts one Member's username into an item_members_list row. The CircleImageView head is exposed
 * but not written by this class. The constructor maps three slots and calls invalidateAll.
 * setMember stores the member, marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when 0x1 or 0x2 is set, writes the username.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemMembersListBinding extends ViewDataBinding {

    public final com.pellevik.activity.view.widget.CircleImageView head;
    public final android.support.v7.widget.AppCompatTextView username;
    private final RelativeLayout root;
    /**
     * Begins at -1, all bits set, until invalidateAll sets 0x2. 0x1 records a new member.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the head view's id to slot 2. The username text view is found by its tag at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 2);
    }

    public ItemMembersListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, username 1, head 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (com.pellevik.activity.view.widget.CircleImageView) bindings[2];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (android.support.v7.widget.AppCompatTextView) bindings[1];
        // Tags are cleared only on tag-located views. The id-mapped head keeps its tag.
        this.username.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the username view is written even without a member.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, starting with the constructor's 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 is enough, since that bit alone passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 21 is the only accepted variable and must hold a Member. Other ids return false.
            case 21:
                setMember((com.pellevik.activity.model.entity.Member) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared (count 0), so this always answers false.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemMembersListBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag. The message includes the tag actually
        // found.
        if (!"layout/item_members_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMembersListBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.Member member;

    public void setMember(com.pellevik.activity.model.entity.Member member) {
        this.member = member;
        synchronized (this) {
            // The OR keeps a pending refresh. For example, 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a setMember that arrives mid-pass marks 0x1
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.Member member = null;
        java.lang.String memberUsername = null;

        // For example, after setMember the flags are 0x1, and 0x1 & 0x3 = 1, so the username is
        // reread through getUsername.
        if ((dirtyFlags & 0x3L) != 0) {

                member = this.member;

                // With a null member, the username string stays null and is passed to setText
                // unchanged.
                if (member != null) {
                    // read member.username
                    memberUsername = member.getUsername();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, memberUsername);
        }
    }
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}

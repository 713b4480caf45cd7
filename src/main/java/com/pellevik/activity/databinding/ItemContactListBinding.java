/*
 * Binds a contact list row to a Contact and writes the contact's username into usernameView.
 * setContact, or setVariable with id 7, stores the contact and sets bit 0x1, and invalidateAll,
 * called by the constructor, sets 0x2. executeBindings takes and clears the flags under the lock
 * and rewrites the username when either bit is set. The head image is only mapped, and no
 * observable is registered, so later edits inside the same Contact appear only after another set
 * or invalidateAll.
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
import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemContactListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView head;
    public final AppCompatTextView usernameView;
    private long dirtyFlags = -1;
    private Contact contact;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.head, 2);
    }

    public ItemContactListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps three views. Index 0 (root) and index 1 (username) are the marked views and have
        // their tags cleared. Index 2 is the head image found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (AppCompatTextView) bindings[1];
        this.usernameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with this layout's marker string, and otherwise throws
     * RuntimeException.
     */
    public static ItemContactListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_contact_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactListBinding(bindingComponent, view);
    }

    public void setContact(Contact Contact) {
        this.contact = Contact;
        synchronized (this) {
            // The bit stays set until executeBindings() takes it, so repeated sets before a pass bind only the
            // last contact.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Only id 7 is handled, matching the id that setContact notifies. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setContact((Contact) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Mask 0x3 joins the setter bit and the refresh bit. A null contact leaves contactUsername
     * null, and the view receives null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contactUsername = null;
        Contact Contact = this.contact;

        if ((dirtyFlags & 0x3) != 0) {

            if (Contact != null) {
                contactUsername = Contact.getUsername();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.usernameView, contactUsername);
        }
    }

    /**
     * Returns true while a set or invalidateAll bit is still waiting for a pass.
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
     * Replaces the initial -1 with 0x2, which the 0x3 mask in executeBindings picks up, so the
     * next pass rebinds the username.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

/*
 * Binds a download list row to a DownloadUser and writes the user's username into usernameView.
 * setDownloadUser, or setVariable with id 9, stores the user and sets bit 0x1, and invalidateAll,
 * called from the constructor, sets 0x2. executeBindings takes and clears the flags under the lock
 * and rewrites the text when either bit is set. The head image is only mapped, and no observable
 * is registered, so changes inside the same DownloadUser appear only after another set or
 * invalidateAll.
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
import com.pellevik.activity.model.entity.DownloadUser;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemDownsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView head;
    public final AppCompatTextView usernameView;
    private long dirtyFlags = -1;
    private DownloadUser downloadUser;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.head, 2);
    }

    public ItemDownsListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps three views. Index 0 (root) and index 1 (username) are marked and have their tags
        // cleared. Index 2 is the head image found by id.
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
     * Throws RuntimeException unless the root's tag equals this layout's marker string, which
     * includes a null tag.
     */
    public static ItemDownsListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_downs_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDownsListBinding(bindingComponent, view);
    }

    /**
     * Stores the user before setting bit 0x1. A pass that has already taken the flags leaves the
     * bit for the next pass, and several sets before one pass bind only the last user.
     */
    public void setDownloadUser(DownloadUser DownloadUser) {
        this.downloadUser = DownloadUser;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Handles only id 9, the id that setDownloadUser notifies. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9:
                setDownloadUser((DownloadUser) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null DownloadUser leaves the username null, and the view is set to null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String DownloadUserUsername = null;
        DownloadUser DownloadUser = this.downloadUser;

        if ((dirtyFlags & 0x3) != 0) {

            if (DownloadUser != null) {
                DownloadUserUsername = DownloadUser.getUsername();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.usernameView, DownloadUserUsername);
        }
    }

    /**
     * Returns true while any bit set by the setter or invalidateAll has not yet been taken.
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
            // Replaces the initial -1 with 0x2, so the next executeBindings() rebinds the name.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

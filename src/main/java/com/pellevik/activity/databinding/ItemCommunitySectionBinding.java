/*
 * Binds a community list row to a Forum and writes the forum's title into titleView. setForum, or
 * setVariable with id 13, stores the forum and sets bit 0x1, and invalidateAll, run by the
 * constructor, sets 0x2. executeBindings swaps the flags to zero under the lock and rewrites the
 * title when either bit was set. The image view is only mapped, and no observable is registered,
 * so edits made inside the same Forum object appear only after another setForum or invalidateAll.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemCommunitySectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView image;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView titleView;

    private Forum forum;

    static {
        sViewsWithIds.put(R.id.image, 2);
    }

    public ItemCommunitySectionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);
        // Maps three views. Index 0 is the root and index 1 is the title view, both marked and
        // having their tags cleared. Index 2 is the image found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws RuntimeException unless the root's tag equals this layout's marker string, which
     * includes the case of a null tag.
     */
    public static ItemCommunitySectionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_community_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommunitySectionBinding(bindingComponent, view);
    }

    public void setForum(Forum Forum) {
        this.forum = Forum;
        synchronized (this) {
            // The bit stays set until a executeBindings() pass takes it. Two sets before one pass bind once,
            // with the later forum.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Handles only id 13, the id that setForum notifies. Other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setForum((Forum) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a setForum during the pass schedules
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ForumTitle = null;
        Forum Forum = this.forum;

        if ((dirtyFlags & 0x3) != 0) {

            // A null forum leaves ForumTitle null, and the title view is given null text.
            if (Forum != null) {
                ForumTitle = Forum.getTitle();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ForumTitle);
        }
    }

    /**
     * Returns true while any bit set by setForum or invalidateAll has not been taken by a pass.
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
            // Replaces the initial -1 with 0x2, so the next executeBindings() rebinds the title.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}

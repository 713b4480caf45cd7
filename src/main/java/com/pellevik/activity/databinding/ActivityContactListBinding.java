/*
 * Holds typed references to the views of the activity_contact_list layout, resolved once by
 * mapBindings() in the constructor. The class carries no binding expressions. Its dirty flags
 * start at -1, are narrowed to bit 1 by invalidateAll(), and are zeroed by the next
 * executeBindings(). hasPendingBindings() reports only whether that reset has happened yet.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_contact_list_0. executeBindings() sets no listener or value on any view.
 */
public class ActivityContactListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 1 to 6 by view id. Slot 0, the root, comes from its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.scroll_top, 6);
    }
    // views
    public final android.widget.FrameLayout container;
    public final android.widget.RelativeLayout emptyView;
    public final android.widget.ListView listView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatImageButton scrollTopButton;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.message.ContactListActivity activity;
    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityContactListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are filled. A mismatched view type fails with ClassCastException at its cast
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[3];
        this.emptyView = (android.widget.RelativeLayout) bindings[5];
        this.listView = (android.widget.ListView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        this.scrollTopButton = (android.support.v7.widget.AppCompatImageButton) bindings[6];
        this.titleText = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Requests the first pass, which does nothing but clear the flags.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call returns false and changes nothing.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since the 0 passed to super means no fields are watched.
        return false;
    }

    /**
     * Only stores the activity. No dirty bit is set and executeBindings() does not read it.
     */
    public void setActivity(com.pellevik.activity.view.activity.message.ContactListActivity Activity) {
        this.activity = Activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is unused. Zeroing under the lock is what makes hasPendingBindings() false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than merges flags, leaving exactly bit 1 set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityContactListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root is tagged for this layout, including when its tag is null.
        if (!"layout/activity_contact_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityContactListBinding(bindingComponent, root);

    }
}

/*
 * Holds typed references to the views of the activity_create_meeting layout, resolved once by
 * mapBindings(). Apart from the root, every view is found by id. setVariable() takes no id, and
 * executeBindings() only zeroes the dirty flags. So the flags do nothing beyond telling
 * hasPendingBindings() whether the pass that follows construction or invalidateAll() has run.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_create_meeting_0. Even submitButton gets no listener from executeBindings().
 */
public class ActivityCreateMeetingBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 5, submitButton included. Only slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_title, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatEditText contentInput;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.AppCompatButton submitButton;
    public final android.support.v7.widget.AppCompatEditText titleInput;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.message.CreateMeetingActivity activity;
    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityCreateMeetingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled. A view whose type differs from its field's cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentInput = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.titleInput = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.titleText = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Narrows the initial -1 to bit 1 and requests the pass that clears it.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this path.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, because the 0 passed to super registers no observed fields.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.message.CreateMeetingActivity Activity) {
        // Stores the activity only. No dirty bit changes and executeBindings() never reads it.
        this.activity = Activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is never read. Zeroing the flags is the whole effect of the pass.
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
            // Sets exactly bit 1, replacing whatever flags were there.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityCreateMeetingBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, with the tag that was found in the
        // message.
        if (!"layout/activity_create_meeting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityCreateMeetingBinding(bindingComponent, root);

    }
}

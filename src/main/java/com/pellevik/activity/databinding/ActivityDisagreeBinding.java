/*
 * Binds the activity_disagree layout to a DisagreeActivity. The constructor finds each view once
 * and calls invalidateAll(), which sets bit 1 and schedules a pass. Assigning the activity sets
 * bit 0 and schedules another. executeBindings() reads and resets the flags under the lock, then
 * sets submitButton's listener to the cached DisagreeClickListener, or to null when no activity is
 * present.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_disagree_0. executeBindings() sends submitButton clicks to the activity's click
 * method.
 */
public class ActivityDisagreeBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 4 by view id. The root (0) and submitButton (1) are found through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.et_reason, 4);
    }
    // views
    public final android.support.v7.widget.AppCompatEditText reasonInput;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatButton submitButton;
    public final android.support.v7.widget.AppCompatTextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.examine.DisagreeActivity activity;
    private com.pellevik.activity.databinding.ActivityDisagreeBinding.DisagreeClickListener clickListener;
    // bit 0: activity changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityDisagreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in all. A view type that differs from its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.reasonInput = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        // Drops submitButton's binding tag now that it is mapped.
        this.submitButton.setTag(null);
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Sets bit 1 so the first pass runs. Without an activity, that pass leaves submitButton
        // with a null listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes only id 1, passed on to setActivity(). The cast throws for a value of another
        // type, and any other id returns false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.examine.DisagreeActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; super was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.examine.DisagreeActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Under the same lock executeBindings() uses, so this bit cannot be lost between its read and its
            // reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under property id 1, matching setVariable().
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.view.activity.examine.DisagreeActivity activityJavaLangObjectNull = null;
        com.pellevik.activity.databinding.ActivityDisagreeBinding.DisagreeClickListener activityClickListenerJavaLangObjectNullActivity = null;

        // Flags of 0x1 or 0x2 both give a non-zero result with mask 0x3 (0x1 & 0x3 = 1), so the
        // listener is set again. Flags of 0 skip this step.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = activity;
            if (activityJavaLangObjectNull != null) {
                // The listener is made once and its activity is replaced on later passes.
                if (clickListener == null) {
                    clickListener = new DisagreeClickListener();
                }
                activityClickListenerJavaLangObjectNullActivity = (clickListener).setActivity(activityJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null argument, which happens when no activity is set, detaches any earlier
            // listener.
            this.submitButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass, and after any setActivity() or invalidateAll() that has
            // not yet been followed by a pass.
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, so a pending bit 0 is lost. executeBindings() handles
            // both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityDisagreeBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, null included, throws and
        // is quoted in the message.
        if (!"layout/activity_disagree_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityDisagreeBinding(bindingComponent, root);

    }
    /**
     * Sends each click, with the clicked view, to the activity it was last given.
     */
    public static class DisagreeClickListener implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.examine.DisagreeActivity activity;
        public DisagreeClickListener setActivity(com.pellevik.activity.view.activity.examine.DisagreeActivity value) {
            this.activity = value;
            // Returning null for a null activity lets executeBindings() clear submitButton's
            // listener with the same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View android_view_View) {
            // Non-null when attached through executeBindings(), which only passes a non-null activity.
            this.activity.click(android_view_View);
        }
    }
}

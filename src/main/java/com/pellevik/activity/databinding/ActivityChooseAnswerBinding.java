/*
 * Binds the activity_choose_answer layout to a ChooseAnswerActivity so that taps on confirmButton
 * reach that activity. The constructor looks up each view once and then calls invalidateAll(),
 * which marks a full rebind and asks for a binding pass. setActivity(), also reached through
 * setVariable(1, ...), stores the activity, sets dirty bit 0 and asks for another pass. Each
 * executeBindings() takes and clears the flags under the object lock. If either bit was set, it
 * attaches one reused ChooseAnswerClickListener, or removes the listener when no activity is set.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

public class ActivityChooseAnswerBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings() fills. Slots 0 and 1 are not
     * listed, so the root and confirmButton are found through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bottom_layout, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    public final android.widget.RelativeLayout bottomLayout;
    public final android.support.v7.widget.AppCompatCheckBox checkbox;
    public final android.support.v7.widget.AppCompatButton confirmButton;
    public final android.widget.RelativeLayout root;
    public final com.pellevik.activity.view.widget.EmptyRecyclerView recyclerView;
    public final android.support.v7.widget.AppCompatTextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity activity;
    private com.pellevik.activity.databinding.ActivityChooseAnswerBinding.ChooseAnswerClickListener clickListener;
    // bit 0: activity changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityChooseAnswerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots: 0 is the root, 1 is confirmButton, and 2 to 6 come from
        // sViewsWithIds. Each field below casts its slot, so a layout view of another type throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[4];
        this.checkbox = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.confirmButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        // Drops the binding tag from the view once it has been mapped.
        this.confirmButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (com.pellevik.activity.view.widget.EmptyRecyclerView) bindings[6];
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Sets bit 1 and requests a pass, so a listener is set even if setActivity() is never
        // called. Without an activity, that listener is null.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted and routed to setActivity(). A value of another type throws
        // ClassCastException from the cast, and any other id returns false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, matching the 0 passed to super.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Set under the same lock executeBindings() uses to read and clear the flags, so the bit cannot be
            // lost between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 1, the same id setVariable() accepts, so observers of this binding
        // learn that the activity changed.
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
        com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity activityJavaLangObjectNull = null;
        com.pellevik.activity.databinding.ActivityChooseAnswerBinding.ChooseAnswerClickListener activityClickListenerJavaLangObjectNullActivity = null;

        // The 0x3 mask tests both bits. After setActivity() the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the listener is rebuilt. After invalidateAll() they are 0x2, and 0x2 & 0x3 = 2. Flags
        // of 0 skip all view work.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = activity;
            if (activityJavaLangObjectNull != null) {
                // The listener is created once and kept; later passes only swap the activity it
                // holds.
                if (clickListener == null) {
                    clickListener = new ChooseAnswerClickListener();
                }
                activityClickListenerJavaLangObjectNullActivity = (clickListener).setActivity(activityJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When activity is null, this passes null and removes any listener an earlier pass
            // attached.
            this.confirmButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // setActivity() or invalidateAll().
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than ORing it, which drops a pending bit 0.
            // executeBindings() treats either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityChooseAnswerBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws with the tag
        // that was found in the message.
        if (!"layout/activity_choose_answer_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChooseAnswerBinding(bindingComponent, root);

    }
    /**
     * Forwards each click, with the clicked view, to the activity it was last given.
     */
    public static class ChooseAnswerClickListener implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity activity;
        public ChooseAnswerClickListener setActivity(com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity value) {
            this.activity = value;
            // Returning null for a null activity lets executeBindings() clear the view's listener
            // with the same assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View android_view_View) {
            // Through executeBindings(), activity is never null here, because executeBindings() only passes a non-null
            // activity.
            this.activity.click(android_view_View);
        }
    }
}

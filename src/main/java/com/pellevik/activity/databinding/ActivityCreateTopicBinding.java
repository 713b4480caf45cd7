/*
 * Connects the activity_create_topic layout to a CreateTopicActivity. The constructor resolves
 * each view once and calls invalidateAll() to schedule a full rebind. setActivity() sets bit 0 and
 * schedules another pass. executeBindings() takes and zeroes the flags under the object lock, then
 * gives attachButton and submitButton the same CreateTopicClickListener, or null when no activity
 * is set. Since both views share one listener, the activity tells them apart by the view passed to
 * its click method.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_create_topic_0. executeBindings() sends clicks on attachButton and submitButton to
 * the activity's click method.
 */
public class ActivityCreateTopicBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps slots 3 to 9 by view id. The root (0), submitButton (1) and attachButton (2) are found
     * by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.video, 9);
    }
    // views
    public final android.widget.ImageView attachButton;
    public final android.widget.EditText contentInput;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.ScrollView scrollView;
    public final android.widget.Button submitButton;
    public final android.widget.EditText titleInput;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView videoView;
    // variables
    private com.pellevik.activity.view.activity.community.CreateTopicActivity activity;
    private com.pellevik.activity.databinding.ActivityCreateTopicBinding.CreateTopicClickListener clickListener;
    // bit 0: activity changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityCreateTopicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots. Every field casts its slot, so a layout view of another type fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.attachButton = (android.widget.ImageView) bindings[2];
        // Clears the binding tag after the view is mapped; the same is done for the root and
        // submitButton.
        this.attachButton.setTag(null);
        this.contentInput = (android.widget.EditText) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.scrollView = (android.widget.ScrollView) bindings[5];
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        this.titleInput = (android.widget.EditText) bindings[6];
        this.titleText = (android.widget.TextView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.videoView = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        // Marks bit 1 so the first pass sets both listeners, to null if no activity has been given
        // yet.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles id 1 alone, through setActivity(). A value that is not a CreateTopicActivity
        // throws from the cast, and other ids yield false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.community.CreateTopicActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (super got 0 fields), so this always returns false.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.community.CreateTopicActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Taken under executeBindings()'s lock, so the change is picked up now or on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable() handles.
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
        com.pellevik.activity.view.activity.community.CreateTopicActivity activityJavaLangObjectNull = null;
        com.pellevik.activity.databinding.ActivityCreateTopicBinding.CreateTopicClickListener activityClickListenerJavaLangObjectNullActivity = null;

        // Flags of 0x1 or 0x2 pass the 0x3 test, for example 0x2 & 0x3 = 2, and the listener is
        // rebuilt. Flags of 0 leave both buttons untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = activity;
            if (activityJavaLangObjectNull != null) {
                // Created on the first pass that has an activity and reused afterwards.
                if (clickListener == null) {
                    clickListener = new CreateTopicClickListener();
                }
                activityClickListenerJavaLangObjectNullActivity = (clickListener).setActivity(activityJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get the same reference. A null reference removes whatever listener they
            // had.
            this.attachButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
            this.submitButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass zeroes the flags, and again after setActivity() or
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending bit 0. Either bit causes the same work in
            // executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityCreateTopicBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged for this layout. Otherwise a RuntimeException names the tag
        // found, which may be null.
        if (!"layout/activity_create_topic_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityCreateTopicBinding(bindingComponent, root);

    }
    /**
     * Kept as one instance per binding; passes each click and its view to the activity it holds.
     */
    public static class CreateTopicClickListener implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.community.CreateTopicActivity activity;
        public CreateTopicClickListener setActivity(com.pellevik.activity.view.activity.community.CreateTopicActivity value) {
            this.activity = value;
            // A null activity gives a null result, so executeBindings() removes the listeners
            // instead of attaching an empty one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View android_view_View) {
            // Non-null when attached through executeBindings(), which only passes a non-null activity.
            this.activity.click(android_view_View);
        }
    }
}

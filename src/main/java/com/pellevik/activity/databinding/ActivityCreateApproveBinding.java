/*
 * Connects the activity_create_approve layout to a CreateApproveActivity so that taps on two
 * layouts and a submit button all reach that activity. The constructor maps each view once and
 * requests a full rebind. setActivity() marks dirty bit 0 and schedules a pass. executeBindings()
 * takes the flags under the lock and, when either bit is set, hands one shared
 * CreateApproveClickListener to layoutTwo, layoutOne and submitButton, or null to all three when
 * no activity is set. Because the three views share one listener, the activity's click method must
 * tell them apart by the view it receives.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

public class ActivityCreateApproveBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 4 to 10 by view id. Slots 0 to 3, holding the root, layoutTwo, layoutOne and
     * submitButton, are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.approve_type, 7);
        sViewsWithIds.put(R.id.et_content, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.examiner, 10);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView approveTypeText;
    public final android.support.v7.widget.AppCompatEditText contentEdit;
    public final android.support.v7.widget.AppCompatTextView examinerText;
    public final android.widget.RelativeLayout layoutOne;
    public final android.widget.RelativeLayout layoutTwo;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.ScrollView scrollView;
    public final android.support.v7.widget.AppCompatButton submitButton;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.examine.CreateApproveActivity activity;
    private com.pellevik.activity.databinding.ActivityCreateApproveBinding.CreateApproveClickListener clickListener;
    // bit 0: activity changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityCreateApproveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots are filled. Note that layoutOne is slot 2 and layoutTwo is slot 1. A view
        // type that does not match its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.approveTypeText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.contentEdit = (android.support.v7.widget.AppCompatEditText) bindings[8];
        this.examinerText = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.layoutOne = (android.widget.RelativeLayout) bindings[2];
        // Each tag-mapped view has its binding tag cleared once it has been assigned.
        this.layoutOne.setTag(null);
        this.layoutTwo = (android.widget.RelativeLayout) bindings[1];
        this.layoutTwo.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[6];
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.submitButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Marks bit 1 and schedules the first pass, so all three views get a listener state even
        // without an activity.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled, by forwarding to setActivity(). The cast throws for a value of
        // another type, and unknown ids return false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.examine.CreateApproveActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, matching the 0 passed to super.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.examine.CreateApproveActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Set under the lock executeBindings() takes, so the change is seen now or on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under property id 1, the id setVariable() handles.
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
        com.pellevik.activity.databinding.ActivityCreateApproveBinding.CreateApproveClickListener activityClickListenerJavaLangObjectNullActivity = null;
        com.pellevik.activity.view.activity.examine.CreateApproveActivity activityJavaLangObjectNull = null;

        // If the flags are 0x1 or 0x2, the test 0x3 passes. For example, 0x1 & 0x3 = 1, so the
        // listener is rebuilt. A flag value of 0 does no view work.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = activity;
            if (activityJavaLangObjectNull != null) {
                // Only one listener object exists per binding; later passes retarget it to the
                // current activity.
                if (clickListener == null) {
                    clickListener = new CreateApproveClickListener();
                }
                activityClickListenerJavaLangObjectNullActivity = (clickListener).setActivity(activityJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views get the same reference. When the activity is null, each has its
            // earlier listener removed.
            this.layoutOne.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
            this.layoutTwo.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
            this.submitButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass, and after any later setActivity() or invalidateAll()
            // until the next pass.
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 wipes any pending bit 0, which executeBindings() would have treated
            // the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityCreateApproveBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, including null, throws, and
        // the message quotes the tag.
        if (!"layout/activity_create_approve_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityCreateApproveBinding(bindingComponent, root);

    }
    /**
     * Forwards every click, together with the clicked view, to the activity it was last given.
     */
    public static class CreateApproveClickListener implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.examine.CreateApproveActivity activity;
        public CreateApproveClickListener setActivity(com.pellevik.activity.view.activity.examine.CreateApproveActivity value) {
            this.activity = value;
            // Returns null when given null, so the views are left without a listener instead of
            // one holding no activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View android_view_View) {
            // Non-null when attached through executeBindings(), which passes only a non-null activity.
            this.activity.click(android_view_View);
        }
    }
}

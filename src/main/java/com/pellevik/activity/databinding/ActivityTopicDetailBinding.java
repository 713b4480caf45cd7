/*
 * Binds the topic detail screen's views to fields and sends clicks on the attach and send buttons
 * to the bound activity's click method. mapBindings fills an 11-slot array from the root, and the
 * constructor casts the slots into fields and schedules a full refresh. Setting the activity
 * raises dirty bit 0x1. executeBindings consumes the bits and, when 0x1 or the refresh bit 0x2 is
 * present, attaches one shared listener to both buttons.
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityTopicDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 10 come from layout ids. Slots 0, 1 and 2 (the root, the attach button and the
     * send button) are not listed, and the constructor clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.over_flow, 9);
        sViewsWithIds.put(R.id.select_image_list, 10);
    }
    // views
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.ImageButton attachButton;
    public final android.widget.EditText inputEdit;
    public final android.widget.RelativeLayout overFlow;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button sendButton;
    public final android.support.v7.widget.RecyclerView selectImageList;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private com.pellevik.activity.view.activity.community.TopicDetailActivity mActivity;
    /**
     * -1L marks every bit as pending until invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;
    private OnClickListenerImpl mActivityAndroidViewViewOnClickListener;

    public ActivityTopicDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 11 is the highest slot used, 10, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[5];
        this.attachButton = (android.widget.ImageButton) bindings[1];
        this.attachButton.setTag(null);
        this.inputEdit = (android.widget.EditText) bindings[6];
        this.overFlow = (android.widget.RelativeLayout) bindings[9];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.refreshLayout = (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton = (android.widget.Button) bindings[2];
        this.sendButton.setTag(null);
        this.selectImageList = (android.support.v7.widget.RecyclerView) bindings[10];
        this.titleText = (android.widget.TextView) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Guarantees one executeBindings pass; with no activity set yet, both buttons get a null
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; setActivity's bit is 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.community.TopicDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes to setActivity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only id handled; any other id returns false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.community.TopicDetailActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with zero observable slots, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.view.activity.community.TopicDetailActivity activity = mActivity;
        android.view.View.OnClickListener activityAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the listener is built if an
        // activity is already set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::click
                    if (mActivityAndroidViewViewOnClickListener == null) {
                        mActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // A non-null activity always gets the cached instance back, now pointed at
                    // that activity.
                    activityAndroidViewViewOnClickListener = mActivityAndroidViewViewOnClickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whether or not an activity exists, so a null activity removes the click
            // handling from both buttons.
            this.attachButton.setOnClickListener(activityAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(activityAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.community.TopicDetailActivity value;
        public OnClickListenerImpl setActivity(com.pellevik.activity.view.activity.community.TopicDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings attaches this object only after
            // setActivity with a non-null activity.
            this.value.click(arg0); 
        }
    }
    public static ActivityTopicDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout; a null tag also fails the check.
        if (!"layout/activity_topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicDetailBinding(bindingComponent, view);
    }


}

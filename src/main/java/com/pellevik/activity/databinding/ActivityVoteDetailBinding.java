/*
 * Binds the vote detail screen. Text from a VoteDetail fills the header, description and count
 * views, and clicks on the back, share and delete buttons go to the bound activity's click method.
 * Each variable has its own dirty bit, 0x1 for activity and 0x2 for voteDetail, with 0x4 for a
 * full refresh. executeBindings tests mask 0x5 for the listener work and 0x6 for the text work, so
 * changing one variable leaves the other's views alone. The setters, hasPendingBindings and
 * executeBindings share mDirtyFlags under synchronized(this).
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityVoteDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 12 hold views that are found only by id. Slots 0 to 6 are not listed, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.wrapper, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.webView, 12);
    }
    // views
    public final android.widget.ImageButton backButton;
    /**
     * The count view is private, so outside code changes its text only through the voteDetail
     * variable.
     */
    private final android.support.v7.widget.AppCompatTextView countText;
    public final android.widget.TextView descriptionText;
    public final android.widget.ImageButton deleteButton;
    public final android.widget.TextView headerText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageButton shareButton;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout wrapper;
    // variables
    private com.pellevik.activity.view.activity.VoteDetailActivity mActivity;
    private com.pellevik.activity.model.entity.VoteDetail mVoteDetail;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;
    private OnClickListenerImpl mActivityAndroidViewViewOnClickListener;

    public ActivityVoteDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 13 slots, numbered 0 to 12; a cast at the wrong index fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageButton) bindings[3];
        this.backButton.setTag(null);
        this.countText = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.countText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.deleteButton = (android.widget.ImageButton) bindings[5];
        this.deleteButton.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[9];
        this.shareButton = (android.widget.ImageButton) bindings[4];
        this.shareButton.setTag(null);
        this.timeText = (android.widget.TextView) bindings[11];
        this.titleText = (android.widget.TextView) bindings[8];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[7];
        this.webView = (android.webkit.WebView) bindings[12];
        this.wrapper = (android.widget.LinearLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x5 and 0x6, so the texts and the
                // listeners are both refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setVoteDetail(com.pellevik.activity.model.entity.VoteDetail VoteDetail) {
        this.mVoteDetail = VoteDetail;
        synchronized(this) {
            // Only the text branch, with mask 0x6, reacts to 0x2.
            mDirtyFlags |= 0x2L;
        }
        // 38 is the variable id that setVariable routes to setVoteDetail.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.pellevik.activity.model.entity.VoteDetail getVoteDetail() {
        return mVoteDetail;
    }

    public void setActivity(com.pellevik.activity.view.activity.VoteDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id that setVariable routes to setActivity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 38 and 1 are accepted, and any other id returns false. A value of the wrong class
        // throws ClassCastException.
        switch (variableId) {
            case 38:
                setVoteDetail((com.pellevik.activity.model.entity.VoteDetail) variable);
                return true;
            case 1:
                setActivity((com.pellevik.activity.view.activity.VoteDetailActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and then zero under the lock, so a setter that fires during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String voteDetailDescription = null;
        java.lang.String voteDetailCount = null;
        com.pellevik.activity.view.activity.VoteDetailActivity activity = mActivity;
        java.lang.String voteDetailTitle = null;
        android.view.View.OnClickListener activityAndroidViewViewOnClickListener = null;
        com.pellevik.activity.model.entity.VoteDetail voteDetail = mVoteDetail;

        // Example: after only setVoteDetail the flags are 0x2, and 0x2 & 0x5 = 0, so this block
        // and the listener update below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (activity != null) {
                    // read activity::click
                    if (mActivityAndroidViewViewOnClickListener == null) {
                        mActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityAndroidViewViewOnClickListener = mActivityAndroidViewViewOnClickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null voteDetail leaves all three strings null, so the views below get null
                // text.
                if (voteDetail != null) {
                    // read voteDetail.description
                    voteDetailDescription = voteDetail.getDescription();
                    // read voteDetail.count
                    voteDetailCount = voteDetail.getCount();
                    // read voteDetail.title
                    voteDetailTitle = voteDetail.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Same example: 0x2 & 0x6 = 0x2, so all three texts are rewritten even if only one of
            // them changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, voteDetailDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, voteDetailCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, voteDetailTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The three buttons share one listener, and click receives the view that tells them
            // apart. With no activity the listener is null and click handling is removed.
            this.backButton.setOnClickListener(activityAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(activityAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(activityAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.VoteDetailActivity value;
        public OnClickListenerImpl setActivity(com.pellevik.activity.view.activity.VoteDetailActivity value) {
            this.value = value;
            // Null in gives null out, so the caller clears the listeners rather than attach one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    public static ActivityVoteDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag fails as well.
        if (!"layout/activity_vote_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoteDetailBinding(bindingComponent, view);
    }


}

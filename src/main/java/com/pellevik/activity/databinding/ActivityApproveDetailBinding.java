/*
 * Binds the approval detail screen: it looks up fifteen views, shows an Approve's content and
 * datetime in two text views, and gives four action buttons one shared click listener that
 * forwards to the activity. setActivity and setApprove store their value, OR a bit into dirtyFlags
 * (0x1 for the activity, 0x2 for the approve) and request a rebind, while invalidateAll forces a
 * full pass with 0x4. executeBindings takes and clears those bits under the lock. It touches the
 * buttons only when mask 0x5 matches and the text views only when mask 0x6 matches.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.view.activity.examine.ApproveDetailActivity;

public class ActivityApproveDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 7 to 14 hold views found by id. Slots 0 to 6 hold the root and the views that receive
     * bound text or a listener.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 7);
        viewIds.put(R.id.title, 8);
        viewIds.put(R.id.ll_bottom, 9);
        viewIds.put(R.id.ll_treat, 10);
        viewIds.put(R.id.scrollView, 11);
        viewIds.put(R.id.approve_title, 12);
        viewIds.put(R.id.attach_list, 13);
        viewIds.put(R.id.examiner_list, 14);
    }

    // views
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView approveTitle;
    @NonNull
    public final RecyclerView attachList;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatButton fourthButton;
    @NonNull
    public final RecyclerView examinerList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout treatLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    // variables
    @Nullable
    private ApproveDetailActivity activity;
    @Nullable
    private Approve approve;
    @Nullable
    private ApproveClickListener listener;
    // runtime
    private long dirtyFlags = -1;


    public ActivityApproveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots. The buttons sit at slots that don't follow their names: firstButton is
        // at 3, secondButton at 4, thirdButton at 2 and fourthButton at 1. Each cast must
        // therefore track the slot number, not the field name.
        final Object[] components = mapBindings(bindingComponent, root, 15, includedLayouts, viewIds);

        this.rootLayout = (RelativeLayout) components[0];
        // Bound views lose their lookup tag once mapped, while the views found only by id keep
        // theirs.
        this.rootLayout.setTag(null);
        this.contentText = (AppCompatTextView) components[5];
        this.contentText.setTag(null);
        this.dateText = (AppCompatTextView) components[6];
        this.dateText.setTag(null);
        this.approveTitle = (AppCompatTextView) components[12];
        this.attachList = (RecyclerView) components[13];
        this.firstButton = (AppCompatButton) components[3];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatButton) components[4];
        this.secondButton.setTag(null);
        this.thirdButton = (AppCompatButton) components[2];
        this.thirdButton.setTag(null);
        this.fourthButton = (AppCompatButton) components[1];
        this.fourthButton.setTag(null);
        this.examinerList = (RecyclerView) components[14];
        this.bottomLayout = (LinearLayout) components[9];
        this.treatLayout = (LinearLayout) components[10];
        this.scrollView = (ScrollView) components[11];
        this.titleText = (AppCompatTextView) components[8];
        this.toolbar = (Toolbar) components[7];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending 0x1 or 0x2 bits, but 0x4 is part of both masks in
            // executeBindings, so every view is still refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static ActivityApproveDetailBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Guards against binding a root inflated from a different layout. The tag must equal this
        // layout's name exactly, and a null tag also fails.
        if (!"layout/activity_approve_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApproveDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 goes to setActivity and id 5 to setApprove, and any other id returns false. The
        // cast throws if the value is of another type.
        switch (variableId) {
            case 1:
                setActivity((ApproveDetailActivity) variable);
                return true;
            case 5:
                setApprove((Approve) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so no field change ever triggers a rebind.
        return false;
    }

    public void setActivity(@Nullable ApproveDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Only the button wiring becomes stale.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setApprove(@Nullable Approve approve) {
        this.approve = approve;
        synchronized (this) {
            // Only the two text views become stale.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String approveDatetime = null;
        String approveContent = null;
        ApproveDetailActivity activity = this.activity;
        ApproveClickListener activityClick = null;
        Approve approve = this.approve;

        // Runs for a new activity or a full pass. With a null activity, activityClick stays null,
        // so the buttons below lose their listener.
        if ((dirtyFlags & 0x5L) != 0) {
            if (activity != null) {
                // read activity::click
                if(listener==null)
                    listener = new ApproveClickListener();
                activityClick = listener.setActivity(activity);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null approve, both strings stay null and the two text views are set from
            // null.
            if (approve != null) {
                // read approve.datetime
                approveDatetime = approve.getDatetime();
                // read approve.content
                approveContent = approve.getContent();
            }
        }
        // Example: after setApprove alone the flags are 0x2, so 0x2 & 0x6 updates the texts, while
        // 0x2 & 0x5 is zero and the buttons keep their current listener.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, approveContent);
            TextViewBindingAdapter.setText(this.dateText, approveDatetime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four buttons get the same listener object, so every press reaches the activity's
            // single click method together with the pressed view.
            this.firstButton.setOnClickListener(activityClick);
            this.secondButton.setOnClickListener(activityClick);
            this.thirdButton.setOnClickListener(activityClick);
            this.fourthButton.setOnClickListener(activityClick);
        }
    }

    /**
     * Adapts View.OnClickListener to the activity's click method. Its setActivity returns null for
     * a null activity, so the caller can assign the result directly.
     */
    public static class ApproveClickListener implements android.view.View.OnClickListener {
        private ApproveDetailActivity activity;

        public ApproveClickListener setActivity(ApproveDetailActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // This listener is only attached after a non-null activity was stored.
            this.activity.click(view);
        }
    }
}

/*
 * Binds the notice-publishing screen's views to public fields and sends clicks on the back button
 * and the picker layout to the activity. setActivity() stores the activity, sets dirty bit 1 and
 * requests a rebind. executeBindings() clears the flags under the lock, and when bit 1 or 2 is set
 * it attaches one shared click handler to both views. The handler forwards each click to the
 * activity's click(View). No observables are tracked, so onFieldChange() returns false for any
 * input.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.PublishNoticeActivity;

/**
 * Holds one field per view in activity_publish_notice. Bit 1 of mDirtyFlags marks a replaced
 * activity and bit 2 a full refresh, and executeBindings() tests them together with mask 3.
 */
public class PublishNoticeActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backButton;
    public final AppCompatTextView areaText;
    public final ImageView areaArrow;
    public final EditText inputEdit;
    public final EditText titleEdit;
    public final Button publishButton;
    public final RadioButton announcementRadio;
    public final RadioGroup typeRadioGroup;
    public final RadioButton noticeRadio;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    /**
     * Only executeBindings() reads this, to point the click handler at it.
     */
    private PublishNoticeActivity activity;
    public final RelativeLayout pickerLayout;
    public final RelativeLayout selectTypeLayout;
    public final ScrollView scrollView;
    public final AppCompatTextView selectTypeText;
    public final TextView titleText;
    public final Toolbar toolBar;
    public final ImageView videoImage;
    /**
     * Made on first use in executeBindings() and reused afterwards.
     */
    private PublishNoticeClickHandler clickHandler;
    /**
     * Holds -1 while the constructor runs and 2 after its invalidateAll(). It is then OR-ed with 1
     * by setActivity() and reset to 0 by each executeBindings(), always under this object's lock
     * after construction.
     */
    private long mDirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.publish, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.et_input, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.video, 10);
        sViewsWithIds.put(R.id.area_arrow, 11);
        sViewsWithIds.put(R.id.area, 12);
        sViewsWithIds.put(R.id.rl_select_type, 13);
        sViewsWithIds.put(R.id.select_type, 14);
        sViewsWithIds.put(R.id.radioGroup, 15);
        sViewsWithIds.put(R.id.radio_announcement, 16);
        sViewsWithIds.put(R.id.radio_notice, 17);
    }

    public PublishNoticeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 18 covers the root at slot 0 plus slots 1 to 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.backButton = ((ImageView) bindings[1]);
        this.backButton.setTag(null);
        this.areaText = ((AppCompatTextView) bindings[12]);
        this.areaArrow = ((ImageView) bindings[11]);
        this.inputEdit = ((EditText) bindings[8]);
        this.titleEdit = ((EditText) bindings[7]);
        this.publishButton = ((Button) bindings[5]);
        this.announcementRadio = ((RadioButton) bindings[16]);
        this.typeRadioGroup = ((RadioGroup) bindings[15]);
        this.noticeRadio = ((RadioButton) bindings[17]);
        this.recyclerView = ((RecyclerView) bindings[9]);
        this.pickerLayout = ((RelativeLayout) bindings[2]);
        this.pickerLayout.setTag(null);
        this.selectTypeLayout = ((RelativeLayout) bindings[13]);
        this.scrollView = ((ScrollView) bindings[6]);
        this.selectTypeText = ((AppCompatTextView) bindings[14]);
        this.titleText = ((TextView) bindings[4]);
        this.toolBar = ((Toolbar) bindings[3]);
        this.videoImage = ((ImageView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 is the id setActivity() reports. The cast throws for any other type.
                setActivity((PublishNoticeActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeVisibility = false;
        return onChangeVisibility;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock lets a setActivity() that arrives mid-pass set bit 1 again
            // for a later pass.
            this.mDirtyFlags = 0L;
        }
        PublishNoticeClickHandler createMemoActivityClick = null;
        PublishNoticeActivity activity = this.activity;
        if ((dirtyFlags & 3L) != 0L) {
            // A null activity leaves the listener null, so both views are given a null listener.
            if (activity != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new PublishNoticeClickHandler();
                }
                createMemoActivityClick = this.clickHandler.setActivity(activity);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Both views share the single handler instance.
            this.backButton.setOnClickListener(createMemoActivityClick);
            this.pickerLayout.setOnClickListener(createMemoActivityClick);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is inside mask 3, so the first executeBindings() attaches the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setActivity(PublishNoticeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 makes the next executeBindings() point the listeners at the new activity.
            this.mDirtyFlags |= 1L;
        }
        // Notifies property listeners of id 1, then schedules executeBindings().
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static PublishNoticeActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_publish_notice_0".equals(view.getTag())) {
            return new PublishNoticeActivityBinding(bindingComponent, view);
        }
        // Thrown for a missing or different tag, with the tag value appended.
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static class PublishNoticeClickHandler implements View.OnClickListener {
        private PublishNoticeActivity activity;

        public PublishNoticeClickHandler setActivity(PublishNoticeActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so a caller using the result would install no
            // listener.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the activity set last. executeBindings() attaches this handler only for
            // a non-null activity.
            this.activity.click(view);
        }
    }
}

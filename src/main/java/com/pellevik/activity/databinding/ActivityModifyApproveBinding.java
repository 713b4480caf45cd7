package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.view.activity.examine.ModifyApproveActivity;

public class ActivityModifyApproveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 10 come from view ids; the root and the five bound views in slots 0 to 5 are
     * located by layout tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.examiner, 10);
    }

    public final RelativeLayout rootLayout;

    public final AppCompatTextView approveType;

    public final AppCompatEditText content;

    public final AppCompatTextView examiner;

    public final RecyclerView recyclerView;

    public final RelativeLayout layoutType;

    public final RelativeLayout layoutSelect;

    public final ScrollView scrollView;

    public final AppCompatButton submitButton;

    public final TextView title;

    public final Toolbar toolBar;

    private ModifyApproveActivity activity;

    private Approve approve;

    private ClickHandler handler;

    /**
     * Bit 1 is the activity, bit 2 the approve, and bit 4 a full invalidate.
     */
    private long dirtyFlags = -1;

    public void setApprove(Approve approve) {
        this.approve = approve;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setActivity(ModifyApproveActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes id 5 to setApprove and id 1 to setActivity and returns false for other ids; a value
     * of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setApprove((Approve) variable);
                return true;
            case 1:
                setActivity((ModifyApproveActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifyApproveActivity activity = this.activity;
        Approve approve = this.approve;
        String approveTypeTypename = null;
        ClickHandler clickListener = null;
        String contentContent = null;
        // Mask 5 is bits 1 and 4: setActivity (1 & 5 = 1) and invalidateAll (4 & 5 = 4) refresh
        // the listeners, while setApprove (2 & 5 = 0) does not.
        if ((dirtyFlags & 5) != 0) {

            // A null activity leaves clickListener null, so the three views lose their listeners
            // below.
            if (activity != null) {
                // read activity::click
                clickListener = (handler == null) ? (handler = new ClickHandler())
                        : handler;

                // The handler is reused and updated in place, so views that already hold it send
                // clicks to the new activity.
                handler.setActivity(activity);

            }
        }

        // Mask 6 is bits 2 and 4: setApprove gives 2 & 6 = 2 and invalidateAll gives 4 & 6 = 4,
        // while setActivity gives 1 & 6 = 0 and leaves the text alone.
        if ((dirtyFlags & 6) != 0) {

            // With a null approve, both strings stay null and are passed to setText as null.
            if (approve != null) {
                // read approve.content
                contentContent = approve.getContent();
                // read approve.typename
                approveTypeTypename = approve.getTypename();
            }
        }
        // Text is applied only when mask 6 matched, so a change of activity alone never overwrites
        // what the user typed into content.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.approveType,
                    approveTypeTypename);
            TextViewBindingAdapter.setText(this.content,
                    contentContent);
        }
        if ((dirtyFlags & 5) != 0) {
            this.layoutType.setOnClickListener(clickListener);
            this.layoutSelect.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Throws unless the root's tag is exactly the modify-approve layout tag; a null tag throws
     * too.
     */
    public static ActivityModifyApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityModifyApproveBinding(bindingComponent, view);
    }

    public static class ClickHandler implements View.OnClickListener {
        private ModifyApproveActivity activity;

        public ClickHandler setActivity(ModifyApproveActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        /**
         * Forwards the view so the activity can tell the two rows and the submit button apart.
         */
        @Override
        public void onClick(View view) {
            this.activity.click(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 4 satisfies both masks, so the next pass rebinds the text and the listeners together.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public ActivityModifyApproveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the tagged views at 1 to 5, and the id-mapped views at 6 to 10.
        final Object[] bindings = mapBindings(bindingComponent,
                root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.approveType = (AppCompatTextView) bindings[2];
        this.approveType.setTag(null);
        this.content = (AppCompatEditText) bindings[3];
        this.content.setTag(null);
        this.examiner = (AppCompatTextView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[9];
        this.layoutType = (RelativeLayout) bindings[4];
        this.layoutType.setTag(null);
        this.layoutSelect = (RelativeLayout) bindings[1];
        this.layoutSelect.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.submitButton = (AppCompatButton) bindings[5];
        this.submitButton.setTag(null);
        this.title = (TextView) bindings[7];
        this.toolBar = (Toolbar) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

}

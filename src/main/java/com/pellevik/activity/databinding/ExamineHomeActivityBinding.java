/*
 * Binds the examine home screen to ExamineHomeActivity. Two ObservableInt counters on the activity
 * become the labels of the unhandled and examining views, each formatted as a string resource
 * followed by the count in parentheses. The menu button and the two row layouts forward clicks to
 * the activity. Counter changes arrive through onFieldChange and set their own dirty bits, while
 * setActivity sets bit 4 and invalidateAll sets bit 8. executeBindings re-registers the counters
 * on each relevant pass, so the labels track whichever activity is current.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.examine.ExamineHomeActivity;

public class ExamineHomeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton btnMenu;
    public final AppCompatImageView ivApply;
    public final AppCompatImageView ivExamine;
    public final RelativeLayout rlApply;
    public final RelativeLayout rlExamine;
    public final AppCompatTextView tvApply;
    public final AppCompatTextView tvExamine;
    public final AppCompatTextView tvExamining;
    public final AppCompatTextView tvUnhandled;
    /**
     * Bit 1: untreatedCount changed; bit 2: processedCount changed; bit 4: new activity; bit 8:
     * full rebind. The constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1;
    private ExamineHomeActivity activity;
    /**
     * Created on first need and reused for every later pass.
     */
    private ExamineHomeClickListener clickHandler;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView title;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.iv_apply, 8);
        sViewsWithIds.put(R.id.tv_apply, 9);
        sViewsWithIds.put(R.id.iv_examine, 10);
        sViewsWithIds.put(R.id.tv_examine, 11);
    }

    public ExamineHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 for untreatedCount, 1 for processedCount.
        super(bindingComponent, root, 2);
        // 12 slots: the root, five bound views at 1 to 5, and six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);
        this.btnMenu = (AppCompatButton) bindings[5];
        this.btnMenu.setTag(null);
        this.ivApply = (AppCompatImageView) bindings[8];
        this.ivExamine = (AppCompatImageView) bindings[10];
        this.rlApply = (RelativeLayout) bindings[1];
        this.rlApply.setTag(null);
        this.rlExamine = (RelativeLayout) bindings[3];
        this.rlExamine.setTag(null);
        this.title = (AppCompatTextView) bindings[7];
        this.toolBar = (Toolbar) bindings[6];
        this.tvApply = (AppCompatTextView) bindings[9];
        this.tvExamining = (AppCompatTextView) bindings[2];
        this.tvExamining.setTag(null);
        this.tvExamine = (AppCompatTextView) bindings[11];
        this.tvUnhandled = (AppCompatTextView) bindings[4];
        this.tvUnhandled.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ExamineHomeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_examine_home_0".equals(view.getTag())) {
            return new ExamineHomeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((ExamineHomeActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds untreatedCount, registered in executeBindings, so its changes mark
                // the unhandled label.
                return onChangeUnhandledCount((ObservableInt) object, fieldId);
            case 1:
                // Slot 1 holds processedCount, which feeds the examining label.
                return onChangeExamineCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUnhandledCount(ObservableInt observableInt, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt reports from set. It sets bit 1 and
        // returns true so a rebind is scheduled; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeExamineCount(ObservableInt observableInt, int fieldId) {
        // Same scheme for slot 1, setting bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public void setActivity(ExamineHomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 4 reaches all three outputs: the listener, the unhandled label and the examining
            // label.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String examiningText = null;
        // Read once so every expression in this pass uses the same activity.
        ExamineHomeActivity activity = this.activity;
        String unhandledText = null;
        ExamineHomeClickListener listener = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 12 = 4 | 8: the listener needs only the activity, not the counters.
            if ((dirtyFlags & 12) != 0 && activity != null) {
                ExamineHomeClickListener examineHomeClickListener;
                if (this.clickHandler == null) {
                    examineHomeClickListener = new ExamineHomeClickListener();
                    this.clickHandler = examineHomeClickListener;
                } else {
                    examineHomeClickListener = this.clickHandler;
                }
                listener = examineHomeClickListener.setActivity(activity);
            }
            // Mask 13 = 1 | 4 | 8 recomputes the unhandled label. A processedCount change alone
            // (bit 2) leaves it untouched.
            if ((dirtyFlags & 13) != 0) {
                ObservableInt observableInt = null;
                if (activity != null) {
                    observableInt = activity.untreatedCount;
                }
                // Registering null clears slot 0, so a removed activity's counter no longer
                // triggers rebinds.
                updateRegistration(0, observableInt);
                // A missing counter shows as 0.
                int unhandledCount = observableInt != null ? observableInt.get() : 0;
                // With a count of 3, the label is the c_unhandled string followed by "(3)".
                StringBuilder append = new StringBuilder().append(this.tvUnhandled.getResources().getString(R.string.c_unhandled)).append("(").append(unhandledCount);
                unhandledText = append.append(")").toString();
            }
            // Mask 14 = 2 | 4 | 8 is the examining label's counterpart of mask 13.
            if ((dirtyFlags & 14) != 0) {
                ObservableInt observableInt = null;
                if (activity != null) {
                    // The examining label is fed by processedCount.
                    observableInt = activity.processedCount;
                }
                updateRegistration(1, observableInt);
                int examiningCount = observableInt != null ? observableInt.get() : 0;
                StringBuilder append = new StringBuilder().append(this.tvExamining.getResources().getString(R.string.c_examining)).append("(").append(examiningCount);
                examiningText = append.append(")").toString();
            }
        }
        // A null activity leaves listener null, so these three views lose their click handler.
        if ((dirtyFlags & 12) != 0) {
            this.btnMenu.setOnClickListener(listener);
            this.rlApply.setOnClickListener(listener);
            this.rlExamine.setOnClickListener(listener);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvExamining, examiningText);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvUnhandled, unhandledText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Shared by the menu button and both row layouts; the activity's click method receives the
     * tapped view to tell them apart.
     */
    public static class ExamineHomeClickListener implements View.OnClickListener {
        private ExamineHomeActivity activity;

        public ExamineHomeClickListener setActivity(ExamineHomeActivity activity) {
            this.activity = activity;
            // A null activity returns null, so no listener is attached.
            if (activity == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            activity.click(view);
        }
    }
}

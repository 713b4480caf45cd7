/*
 * Binds the activity_feedback layout, giving callers the text input, submit button, title and
 * toolbar. The constructor runs mapBindings over five slots, with root in slot 0 and the four ids
 * in slots 1 to 4 as the static table lists them. It casts each slot to the matching AppCompat or
 * framework type and then calls invalidateAll. With no bound expressions, the dirty flags only
 * feed hasPendingBindings and are cleared by executeBindings.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.FeedbackActivity;

public class ActivityFeedbackBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private FeedbackActivity activity;
    public final RelativeLayout root;
    public final AppCompatEditText input;
    public final AppCompatButton submit;
    public final TextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        // Slot numbers start at 1 because the constructor reads the root from slot 0. The array
        // size 5 passed to mapBindings is one past the highest slot, submit at 4.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Drops the layout-name tag from the root before setRootTag attaches the binding to it.
        this.root.setTag(null);
        this.input = (AppCompatEditText) bindings[3];
        this.submit = (AppCompatButton) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the activity can only be given through setActivity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, so it stays true after construction until executeBindings() resets the
        // flags to 0.
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws here, before the constructor casts anything.
        if (!"layout/activity_feedback_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    public void setActivity(FeedbackActivity activity) {
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the initial -1, so only this one bit stays set until
            // executeBindings zeroes it.
            this.mDirtyFlags = 2;
        }
        // Schedules executeBindings rather than running it on this thread.
        requestRebind();
    }
}

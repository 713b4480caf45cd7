/*
 * Binds the question-asking screen: it looks up eleven views and attaches one click listener,
 * which forwards to the activity, to both the submit button and the teacher row. The activity is
 * the only variable: setActivity sets bit 0x1 and invalidateAll sets 0x2. executeBindings rewires
 * the two views whenever either bit is set (mask 0x3). The remaining views, such as the question
 * input and the anonymous check box, are only exposed as fields for other code to read or change.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.psychology.AskActivity;

public class ActivityAskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 3 to 10 hold views found by id. Slots 0 to 2 hold the root, the submit button and the
     * teacher row.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.nestedScrollView, 5);
        viewIds.put(R.id.question_input, 6);
        viewIds.put(R.id.checkbox_anonymous, 7);
        viewIds.put(R.id.teacher_tag, 8);
        viewIds.put(R.id.arrow, 9);
        viewIds.put(R.id.teacher, 10);
    }

    // views
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final AppCompatCheckBox anonymousCheckBox;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatEditText questionInput;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView teacherText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout teacherLayout;
    @NonNull
    public final AppCompatTextView teacherTag;
    // variables
    @Nullable
    private AskActivity activity;
    @Nullable
    private AskClickListener listener;
    // runtime
    private long dirtyFlags = -1;


    public ActivityAskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the layout once into 11 slots, and each cast below depends on its slot matching
        // the map above.
        final Object[] components = mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);

        this.rootLayout = (RelativeLayout) components[0];
        // Views that take a bound listener have their lookup tag cleared, while those found by id
        // keep theirs.
        this.rootLayout.setTag(null);
        this.arrow = (AppCompatImageView) components[9];
        this.anonymousCheckBox = (AppCompatCheckBox) components[7];
        this.scrollView = (NestedScrollView) components[5];
        this.questionInput = (AppCompatEditText) components[6];
        this.submitButton = (AppCompatButton) components[1];
        this.submitButton.setTag(null);
        this.teacherText = (AppCompatTextView) components[10];
        this.teacherLayout = (RelativeLayout) components[2];
        this.teacherLayout.setTag(null);
        this.teacherTag = (AppCompatTextView) components[8];
        this.titleText = (AppCompatTextView) components[4];
        this.toolbar = (Toolbar) components[3];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the full-rebind bit rather than a variable bit, because this binding has
            // only one variable.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static ActivityAskBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects a root whose tag names another layout, or is null, before any cast can fail.
        if (!"layout/activity_ask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAskBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is known. Other ids return false, and a value that is not an AskActivity
        // throws ClassCastException.
        switch (variableId) {
            case 1:
                setActivity((AskActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change.
        return false;
    }

    public void setActivity(@Nullable AskActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Sets the activity bit, which falls inside the 0x3 mask used in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setActivity that arrives during
            // the pass marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AskClickListener activityClick = null;
        AskActivity activity = this.activity;

        // Example: right after construction the flags are 0x2 and activity is null, so both views
        // get a null listener until setActivity runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::click
                if(listener==null)
                    listener = new AskClickListener();
                activityClick = listener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(activityClick);
            // Both views share the same listener, so the activity's click method receives
            // whichever view was clicked.
            this.teacherLayout.setOnClickListener(activityClick);
        }
    }

    /**
     * Forwards each click, with its view, to the activity. It is attached only after a non-null
     * activity was stored.
     */
    public static class AskClickListener implements android.view.View.OnClickListener {
        private AskActivity activity;

        public AskClickListener setActivity(AskActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.click(view);
        }
    }
}

/*
 * Binds the answer screen's layout: it looks up its views once, copies a Question's content, date
 * and name into three text views, and wires the submit button to the activity's click handler.
 * setActivity and setQuestion store their value, OR a bit into dirtyFlags (0x1 for the activity,
 * 0x2 for the question) and request a rebind, while invalidateAll sets 0x4 to force a full pass.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose masks match. Setters can therefore be called in any order, and several calls before
 * a pass collapse into one update.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.view.activity.psychology.AnswerActivity;

public class ActivityAnswerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout ids to slots in the component array, and slots 5 to 10 hold the views found by
     * id. Slots 0 to 4 hold the root and the views that receive bound values, which the
     * constructor untags.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 5);
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.nestedScrollView, 7);
        viewIds.put(R.id.ask_layout, 8);
        viewIds.put(R.id.ask_tag, 9);
        viewIds.put(R.id.input, 10);
    }

    // views
    @NonNull
    public final AppCompatTextView askTag;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final RelativeLayout askLayout;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    @Nullable
    private AnswerActivity activity;
    @Nullable
    private AnswerClickListener listener;
    @Nullable
    private Question question;
    // runtime
    private long dirtyFlags = -1;


    public ActivityAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 11 slots, and each cast below depends on its slot
        // number matching the layout.
        final Object[] components = mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);

        this.rootLayout = (RelativeLayout) components[0];
        // Views that carry bound values have their lookup tags cleared after mapping, while the
        // views found only by id keep theirs.
        this.rootLayout.setTag(null);
        this.submitButton = (AppCompatButton) components[1];
        this.submitButton.setTag(null);
        this.nameText = (AppCompatTextView) components[2];
        this.nameText.setTag(null);
        this.contentText = (AppCompatTextView) components[3];
        this.contentText.setTag(null);
        this.askLayout = (RelativeLayout) components[8];
        this.askTag = (AppCompatTextView) components[9];
        this.dateText = (AppCompatTextView) components[4];
        this.dateText.setTag(null);
        this.input = (AppCompatEditText) components[10];
        this.scrollView = (NestedScrollView) components[7];
        this.titleText = (AppCompatTextView) components[6];
        this.toolbar = (Toolbar) components[5];
        setRootTag(root);

        // Schedules a first pass, so the views are bound even if no variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so it replaces any pending activity or
            // question bits with the full-rebind bit. Both masks in executeBindings include that
            // bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit awaits executeBindings, including right after
            // construction.
            return dirtyFlags != 0;
        }
    }

    public static ActivityAnswerBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout, or an untagged
        // one, fails here with an exception rather than at a cast in the constructor.
        if (!"layout/activity_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswerBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 27 route to the typed setters, and any other id returns false so the caller
        // knows this binding has no such variable. A value of the wrong type for a known id throws
        // ClassCastException.
        switch (variableId) {
            case 1:
                setActivity((AnswerActivity) variable);
                return true;
            case 27:
                setQuestion((Question) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // never a field change to handle.
        return false;
    }

    public void setActivity(@Nullable AnswerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Marks only the click wiring as stale, which executeBindings checks through mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setQuestion(@Nullable Question question) {
        this.question = question;
        synchronized (this) {
            // Marks only the three text views as stale, which executeBindings checks through mask
            // 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the same lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String questionContentText = null;
        AnswerClickListener activityClick = null;
        AnswerActivity activity = this.activity;
        Question question = this.question;
        String questionDate = null;
        String questionName = null;
        String questionContent = null;

        // Example: after construction and setQuestion the flags are 0x6, and 0x6 & 0x5 is 0x4, so
        // this branch runs even with no activity. The button then ends up with a null listener.
        if ((dirtyFlags & 0x5L) != 0) {
            if (activity != null) {
                // read activity::click
                if(listener==null)
                    listener = new AnswerClickListener();
                activityClick = listener.setActivity(activity);
            }
        }

        // 0x6 is the question bit plus the full-rebind bit. With a null question or content, the
        // content text stays empty.
        if ((dirtyFlags & 0x6L) != 0) {
            if (question != null) {
                // read question::content
                questionContent = question.getContent();
                // read question::date
                questionDate = question.getDate();
                // read question::name
                questionName = question.getName();
            }
            // indent the question text
            if (questionContent != null) {
                // Example: the content "Hi" becomes three tab characters followed by "Hi".
                questionContentText = "\t\t\t" + questionContent;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // This runs even when activity is null, which clears any listener that an earlier pass
            // attached.
            this.submitButton.setOnClickListener(activityClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When question is null, null reaches all three views, so they are cleared rather than
            // left showing old text.
            TextViewBindingAdapter.setText(this.contentText, questionContentText);
            TextViewBindingAdapter.setText(this.dateText, questionDate);
            TextViewBindingAdapter.setText(this.nameText, questionName);
        }
    }

    /**
     * Forwards each click, with its view, to the activity's click method, and keeps the activity
     * until setActivity replaces it.
     */
    public static class AnswerClickListener implements android.view.View.OnClickListener {
        private AnswerActivity activity;

        public AnswerClickListener setActivity(AnswerActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener.
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // executeBindings attaches this listener only after it has stored a non-null activity.
            this.activity.click(view);
        }
    }
}

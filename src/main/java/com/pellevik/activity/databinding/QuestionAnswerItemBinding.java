/*
 * Shows a QuestionReply in an answer-list row: its name, date and content go into three text
 * views. The answer tag and status views are only located, for callers to set. setQuestionReply(),
 * or setVariable() with id 30, stores the reply, sets dirty bit 0x1 and requests a rebind.
 * executeBindings() clears the flags under the lock, reads the reply, indents non-null content
 * with three tabs, and writes all three texts.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.QuestionReply;

public class QuestionAnswerItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v7.widget.AppCompatTextView content;
    public final android.support.v7.widget.AppCompatTextView answerStatus;
    public final android.support.v7.widget.AppCompatTextView answerTag;
    private final RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView name;
    public final AppCompatTextView date;
    private QuestionReply questionReply;
    /**
     * Bit 0x1 means a new reply and 0x2 a full refresh. The constructor's invalidateAll()
     * overwrites -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // The answer tag and status views are found by id at slots 4 and 5, and their tags are not
        // cleared.
        sViewsWithIds.put(R.id.answer_tag, 4);
        sViewsWithIds.put(R.id.answer_status, 5);
    }

    public QuestionAnswerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are six slots: 0 is the root, 1 content, 2 date and 3 name, all found by tag, then
        // 4 and 5 for the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (AppCompatTextView) bindings[1];
        this.content.setTag(null);
        this.answerStatus = (AppCompatTextView) bindings[5];
        this.answerTag = (AppCompatTextView) bindings[4];
        this.name = (AppCompatTextView) bindings[3];
        this.name.setTag(null);
        this.date = (AppCompatTextView) bindings[2];
        this.date.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static QuestionAnswerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout tag, or carries none, makes bind throw.
        if (!"layout/item_question_answer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionAnswerItemBinding(bindingComponent, view);
    }

    public void setQuestionReply(QuestionReply questionReply) {
        this.questionReply = questionReply;
        // The lock prevents a race between this OR and the zeroing in executeBindings().
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is taken. Other ids return false untouched.
        switch (variableId) {
            case 30:
                setQuestionReply((QuestionReply) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is ignored.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionReply questionReply = this.questionReply;
        String averageContent = null;
        String averageName = null;
        String averageDate = null;

        // Either bit, a new reply or a full refresh, reloads all three values.
        if ((dirtyFlags & 3) != 0) {
            if (questionReply != null) {
                averageName = questionReply.getName();
                averageDate = questionReply.getDate();
                averageContent = questionReply.getContent();
            }
            // The indent is added only to non-null content. For example, "Hi" becomes "\t\t\tHi"
            // and "" becomes three tabs, while a null reply or null content stays null and clears
            // the view.
            if (averageContent != null) {
                averageContent = "\t\t\t" + averageContent;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, averageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, averageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, averageDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // This overwrites any pending 0x1 with 0x2, which mask 3 still covers.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

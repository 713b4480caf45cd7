/*
 * Binds a Question to a question-list row. The name, date and content texts are filled from the
 * question, and the content is indented with two tabs. The nested answer RecyclerView, empty view,
 * answer button, ask tag and status view are only located, so callers fill the list and handle the
 * button. setQuestion(), or setVariable() with id 27, stores the question, sets dirty bit 0x1 and
 * requests a rebind. executeBindings() takes a snapshot of the flags and zeroes them under the
 * lock before writing the texts.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Question;

public class QuestionItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.support.v7.widget.RecyclerView answerList;
    public final android.support.v7.widget.AppCompatTextView answerStatus;
    public final android.support.v7.widget.AppCompatTextView name;
    public final android.support.v7.widget.AppCompatTextView askTag;
    public final android.support.v7.widget.AppCompatButton btnAnswer;
    public final android.support.v7.widget.AppCompatTextView date;
    public final android.widget.RelativeLayout emptyView;
    private final android.widget.FrameLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView content;
    private Question question;
    /**
     * Bit 0x1 marks a new Question and 0x2 a full refresh. The constructor's invalidateAll()
     * replaces this initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // These five views are found by resource id at slots 4 to 8. Their tags are left
        // untouched.
        sViewsWithIds.put(R.id.ask_tag, 4);
        sViewsWithIds.put(R.id.answer_list, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.btn_answer, 7);
        sViewsWithIds.put(R.id.answer_status, 8);
    }

    public QuestionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: 0 is the root, 1 name, 2 content and 3 date, all found by tag,
        // then 4 to 8 for the id-mapped views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.answerList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.answerStatus = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.name = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.name.setTag(null);
        this.askTag = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.btnAnswer = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.date = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.date.setTag(null);
        this.emptyView = (RelativeLayout) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (AppCompatTextView) bindings[2];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static QuestionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout string, or is null, throws instead of binding.
        if (!"layout/item_question_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionItemBinding(bindingComponent, view);
    }

    public void setQuestion(Question question) {
        this.question = question;
        // The flag write is locked so that it cannot slip between the read and the clear in
        // executeBindings().
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 27 is the only variable. Any other returns false and changes nothing.
        switch (variableId) {
            case 27:
                setQuestion((Question) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every case reports no change.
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
        Question question = this.question;
        String averageContent = null;
        String averageDate = null;
        String averageName = null;

        // A null question leaves all three strings null, so the views are emptied rather than left
        // with a previous question's text.
        if ((dirtyFlags & 3) != 0) {
            if (question != null) {
                averageContent = question.getContent();
                averageDate = question.getDate();
                averageName = question.getName();
            }
            // Two tabs are prepended only when there is content. For example, "Why?" becomes
            // "\t\tWhy?". Null stays null.
            if (averageContent != null) {
                averageContent = "\t\t" + averageContent;
            }
        }
        // All three views are written together whenever bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, averageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, averageDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, averageContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending until executeBindings() runs after a setter or invalidateAll().
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This drops a pending 0x1 and leaves 0x2, which mask 3 still accepts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

/*
 * Shows one question on the detail screen. The constructor maps eleven view slots into final
 * fields, and then invalidateAll sets bit 0x4 and requests a rebind. setQuestion stores a
 * Question, ORs in bit 0x2 and requests a rebind. executeBindings takes a snapshot of dirtyFlags
 * under the lock and clears it. When 0x2 or 0x4 was set, it copies the question's name, content
 * and date into three text views. Every read and write of dirtyFlags, including the one in
 * hasPendingBindings, holds synchronized(this).
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.view.activity.psychology.QuestionDetailActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class QuestionDetailActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only the views that have ids, at indices 4 to 10. Slots 0 to 3 are the root, name,
   * content and date, and the constructor clears their tags after mapping.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.nestedScrollView, 6);
    sViewsWithIds.put(R.id.ask_layout, 7);
    sViewsWithIds.put(R.id.ask_tag, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.empty_view, 10);
  }

  public final RelativeLayout askLayout;

  public final AppCompatTextView askTag;

  public final AppCompatTextView content;

  public final AppCompatTextView date;

  public final RelativeLayout emptyView;

  public final AppCompatTextView name;

  public final NestedScrollView nestedScrollView;

  /**
   * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x4.
   */
  private long dirtyFlags = -1L;

  private Question question;

  private QuestionDetailActivity activity;

  public final LinearLayout rootLayout;

  public final EmptyRecyclerView recyclerView;

  public final AppCompatTextView title;

  public final Toolbar toolBar;

  public QuestionDetailActivityBinding(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 0);
    // The array size 11 gives slots 0 to 10, which fits the highest index in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Only views with bound text, and the root, get their tag cleared here. setRootTag then
    // records this binding on the root.
    this.rootLayout.setTag(null);
    this.name = (AppCompatTextView) bindings[1];
    this.name.setTag(null);
    this.content = (AppCompatTextView) bindings[2];
    this.content.setTag(null);
    this.askLayout = (RelativeLayout) bindings[7];
    this.askTag = (AppCompatTextView) bindings[8];
    this.date = (AppCompatTextView) bindings[3];
    this.date.setTag(null);
    this.emptyView = (RelativeLayout) bindings[10];
    this.nestedScrollView = (NestedScrollView) bindings[6];
    this.recyclerView = (EmptyRecyclerView) bindings[9];
    this.title = (AppCompatTextView) bindings[5];
    this.toolBar = (Toolbar) bindings[4];
    setRootTag(root);
    // Called last, so every final field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 27 is handled, and its value must be a Question or the cast throws
    // ClassCastException. Any other id returns false, which tells the caller the variable was not
    // set.
    switch (variableId) {
      case 27:
        setQuestion((Question) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // The super call registers 0 observed fields, so no change is ever reported here.
    return false;
  }

  public static QuestionDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this layout tag. Any other tag throws before a binding is built,
    // and so does a null tag, since equals returns false for it.
    if (!"layout/activity_question_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QuestionDetailActivityBinding(bindingComponent, view);
  }

  public void setQuestion(Question question) {
    this.question = question;
    synchronized(this) {
      // Bit 0x2 marks the question as changed. executeBindings() acts on it and on invalidateAll's 0x4 together,
      // through mask 0x6.
      dirtyFlags |= 0x2L;
    }
    // Calls back any registered property listeners for id 27. requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  /**
   * Unlike setQuestion, this sets no dirty bit, so it does not trigger a rebind.
   */
  public void setActivity(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String questionGetContentQuestionStrings = null;
    java.lang.String questionGetDate = null;
    java.lang.String questionGetName = null;
    com.pellevik.activity.model.entity.Question question = this.question;

    // Right after construction only 0x4 is set, and 0x4 & 0x6 = 0x4, so the texts are written even
    // before setQuestion has been called.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null question all three strings stay null, and setText below then empties the
        // views.
        if (question != null) {
          // read question.content
          questionGetContentQuestionStrings = question.getContent();
          // read question.date
          questionGetDate = question.getDate();
          // read question.name
          questionGetName = question.getName();
        }


        // read ("\t\t") + (question.content)
        if (questionGetContentQuestionStrings != null) {
          // For example, content "abc" becomes two tab characters followed by "abc". Null content
          // stays null and gets no tabs.
          questionGetContentQuestionStrings = "\t\t" + questionGetContentQuestionStrings;
        }
    }
    // The mask is the same as in the read step, so the views are written exactly when fresh values
    // were read.
    if ((dirtyFlags & 0x6L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.name, questionGetName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.content, questionGetContentQuestionStrings);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.date, questionGetDate);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x2 is dropped. That loses nothing, because
        // 0x4 alone passes the 0x6 mask.
        dirtyFlags = 0x4L;
    }
    requestRebind();
}
}

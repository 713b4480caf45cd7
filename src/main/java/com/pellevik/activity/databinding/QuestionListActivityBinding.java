/*
 * Holds the question list screen's views: a toolbar, a title, a radio group with three buttons and
 * a view pager. No variable is bound, so setVariable rejects every id and executeBindings only
 * clears dirtyFlags under the lock. The constructor maps eight slots, tags the root and calls
 * invalidateAll, which sets 0x2 and requests a rebind.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.psychology.QuestionListActivity;

public class QuestionListActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists indices 1 to 7. Slot 0 is the root layout, which is found without an id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.radioGroup, 3);
    sViewsWithIds.put(R.id.radio_answered, 4);
    sViewsWithIds.put(R.id.radio_unanswered, 5);
    sViewsWithIds.put(R.id.radio_all, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  public final RadioButton radioAll;

  public final RadioButton radioAnswered;

  public final RadioGroup radioGroup;

  public final RadioButton radioUnanswered;

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x2.
   */
  private long dirtyFlags = -1L;

  private QuestionListActivity activity;

  public final LinearLayout rootLayout;

  public final AppCompatTextView title;

  public final Toolbar toolBar;

  public final ViewPager viewPager;

  public QuestionListActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 8 gives slots 0 to 7, which fits the highest index 7 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared. setRootTag then stores this binding on it.
    this.rootLayout.setTag(null);
    this.radioAll = (RadioButton) bindings[6];
    this.radioAnswered = (RadioButton) bindings[4];
    this.radioGroup = (RadioGroup) bindings[3];
    this.radioUnanswered = (RadioButton) bindings[5];
    this.title = (AppCompatTextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];
    this.viewPager = (ViewPager) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // The super call registers 0 observed fields, so there is never a change to report.
    return false;
  }

  public static QuestionListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is anything else, or null, throws here before any field is mapped.
    if (!"layout/activity_question_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QuestionListActivityBinding(bindingComponent, view);
  }

  /**
   * Only stored. It sets no dirty bit and executeBindings() does not read it.
   */
  public void setActivity(QuestionListActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the pending flags under the same lock that hasPendingBindings reads with. No view is
    // written.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings() has run since the last invalidateAll.
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and replaces whatever was pending, including the initial -1.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}

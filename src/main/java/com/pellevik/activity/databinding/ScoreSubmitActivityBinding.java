/*
 * Holds the score submit screen's views: a toolbar, a title, a recycler view, a content edit field
 * and a save button. No variable is bound, so setVariable rejects every id and executeBindings
 * only clears dirtyFlags under the lock. The constructor maps six slots, tags the root and calls
 * invalidateAll to mark the binding pending.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.ScoreSubmitActivity;

public class ScoreSubmitActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 1 to 5 are looked up by id. Slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.listview, 3);
    sViewsWithIds.put(R.id.et_content, 4);
    sViewsWithIds.put(R.id.save, 5);
  }

  public final EditText contentEdit;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2. Any nonzero
   * value means a pass is pending.
   */
  private long dirtyFlags = -1L;

  public final RecyclerView listView;

  private ScoreSubmitActivity activity;

  /**
   * Private, unlike the other view fields. Within this class only the constructor uses it.
   */
  private final LinearLayout rootLayout;

  public final Button saveButton;

  public final TextView titleText;

  public final Toolbar toolBar;

  public ScoreSubmitActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 6 gives slots 0 to 5, which fits the highest index 5 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.contentEdit = (EditText) bindings[4];
    this.listView = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.saveButton = (Button) bindings[5];
    this.titleText = (TextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  public static ScoreSubmitActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or a null tag, throws before a binding is built.
    if (!"layout/activity_score_submit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScoreSubmitActivityBinding(bindingComponent, view);
  }

  public void setActivity(ScoreSubmitActivity activity) {
    // Stored without setting a dirty bit, and executeBindings() never reads it.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Holds the same lock that hasPendingBindings and invalidateAll use.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Only clears pending flags, so hasPendingBindings() turns false after this call.
      this.dirtyFlags = 0;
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
        // Assigns 0x2 and replaces the initial -1 or any other pending value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}

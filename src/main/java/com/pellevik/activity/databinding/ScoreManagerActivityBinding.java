/*
 * Holds the score manager screen's views: a toolbar, a title, a list view and an empty-state
 * image. No variable is bound, so setVariable rejects every id and executeBindings only clears
 * dirtyFlags under the lock. The constructor maps five slots, tags the root and calls
 * invalidateAll to mark the binding pending.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.ScoreManagerActivity;

public class ScoreManagerActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 1 to 4 are looked up by id. Slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.listview, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
  }

  public final ImageView emptyImage;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2. Any nonzero
   * value means a pass is pending.
   */
  private long dirtyFlags = -1L;

  public final ListView listView;

  private ScoreManagerActivity activity;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final Toolbar toolBar;

  public ScoreManagerActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 5 gives slots 0 to 4, which fits the highest index 4 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.emptyImage = (ImageView) bindings[4];
    this.listView = (ListView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  public static ScoreManagerActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or a null tag, throws before a binding is built.
    if (!"layout/activity_score_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScoreManagerActivityBinding(bindingComponent, view);
  }

  public void setActivity(ScoreManagerActivity activity) {
    // Stored only. It sets no dirty bit and executeBindings() never reads it.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear use the same lock that hasPendingBindings reads with. No view is
    // written.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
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
        // Replaces the initial all-set value, so hasPendingBindings() reports true until executeBindings() runs.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}

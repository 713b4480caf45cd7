/*
 * Holds the score reply screen's views: a toolbar, a title, a swipe refresh layout, a list view
 * and an empty-state image. No variable is bound, so setVariable rejects every id and
 * executeBindings only clears dirtyFlags under the lock. The constructor maps six slots, tags the
 * root and calls invalidateAll, which sets 0x2 and requests a rebind.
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

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.ScoreReplyActivity;

public class ScoreReplyActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 1 to 5 are looked up by id. Slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.listview, 4);
    sViewsWithIds.put(R.id.empty_view, 5);
  }

  public final ImageView emptyImage;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2. Any nonzero
   * value means a pass is pending.
   */
  private long dirtyFlags = -1L;

  public final ListView listView;

  private ScoreReplyActivity activity;

  /**
   * Private, unlike the other view fields. Within this class only the constructor uses it.
   */
  private final LinearLayout rootLayout;

  public final SwipyRefreshLayout refreshLayout;

  public final TextView titleText;

  public final Toolbar toolBar;

  public ScoreReplyActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 6 gives slots 0 to 5, which fits the highest index 5 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.emptyImage = (ImageView) bindings[5];
    this.listView = (ListView) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout = (SwipyRefreshLayout) bindings[3];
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

  public static ScoreReplyActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or a null tag, throws before a binding is built.
    if (!"layout/activity_score_reply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScoreReplyActivityBinding(bindingComponent, view);
  }

  public void setActivity(ScoreReplyActivity activity) {
    // Stored only. It sets no dirty bit and triggers no rebind.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the flags under the same lock that hasPendingBindings reads with, so it reports false
    // after this pass.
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
        // Assigns 0x2 and replaces the initial -1 or any other pending value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}

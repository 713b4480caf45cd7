/*
 * Holds the approval type selection screen's views: a toolbar, a title, a list view and an
 * empty-state layout. No variable is bound, so setVariable rejects every id and executeBindings
 * only clears dirtyFlags under the lock. The constructor maps five slots, tags the root and calls
 * invalidateAll, which sets 0x2 and requests a rebind.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.examine.SelectApproveTypeActivity;

public class SelectApproveTypeActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 1 to 4 are looked up by id. Slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.listView, 3);
    sViewsWithIds.put(R.id.empty_view, 4);
  }

  public final RelativeLayout emptyLayout;

  /**
   * Starts with all bits set. Any nonzero value means a pass is pending.
   */
  private long dirtyFlags = -1L;

  public final ListView listView;

  private SelectApproveTypeActivity activity;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final Toolbar toolBar;

  public SelectApproveTypeActivityBinding(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root, 0);
    // The array size 5 gives slots 0 to 4, which fits the highest index 4 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.emptyLayout = (RelativeLayout) bindings[4];
    this.listView = (ListView) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is the only view whose tag is cleared. setRootTag then stores this binding on it.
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

  public static SelectApproveTypeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or a null tag, throws before a binding is built.
    if (!"layout/activity_select_approve_type_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SelectApproveTypeActivityBinding(bindingComponent, view);
  }

  public void setActivity(SelectApproveTypeActivity activity) {
    // Stored only. It sets no dirty bit and executeBindings() never reads it.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the flags under the same lock that hasPendingBindings reads with. No view is
      // written.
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
        // Replaces the initial all-set value with 0x2, so hasPendingBindings() stays true until executeBindings() runs.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}

/*
 * Locates a layout whose root is a Toolbar, together with its title text view, and exposes both to
 * callers. It has no variables and writes nothing. The constructor finds the views, and
 * invalidateAll() schedules a pass that only clears the dirty flag.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ToolBarBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags;
  public final TextView titleText;
  public final Toolbar toolBar;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  public ToolBarBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1;
    // Two slots: 0 is the Toolbar, which is itself the root, and 1 is the title view placed by
    // sViewsWithIds.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.titleText = (TextView) bindings[1];
    this.toolBar = (Toolbar) bindings[0];
    // Clears the root's tag after it is located, and the Toolbar stays reachable through toolBar.
    this.toolBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The only flag bit. executeBindings() simply clears it.
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  public static ToolBarBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or foreign tag throws, and the message includes the tag found.
    if ("layout/tool_bar_0".equals(view.getTag())) {
      return new ToolBarBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

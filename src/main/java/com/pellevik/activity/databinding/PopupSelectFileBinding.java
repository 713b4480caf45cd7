/*
 * Holds a popup's root layout and its four option text views, doc, pic, video and audio, for
 * callers to use. It has no variables and writes nothing to the views. The constructor finds the
 * views, and invalidateAll() schedules a pass that only clears the dirty flag, which ends
 * hasPendingBindings() returning true.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class PopupSelectFileBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final TextView audioText;
  public final TextView docText;
  private long mDirtyFlags;
  private final LinearLayout root;
  public final TextView picText;
  public final TextView videoText;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.doc, 1);
    sViewsWithIds.put(R.id.pic, 2);
    sViewsWithIds.put(R.id.video, 3);
    sViewsWithIds.put(R.id.audio, 4);
  }

  public PopupSelectFileBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1;
    // Five slots: 0 is the root, and sViewsWithIds places the doc, pic, video and audio views at 1
    // to 4, matching the casts below.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.audioText = (TextView) bindings[4];
    this.docText = (TextView) bindings[1];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.picText = (TextView) bindings[2];
    this.videoText = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The only flag bit. Any non-zero value makes hasPendingBindings() report pending work.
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
    // Nothing to evaluate. Clearing the flags lets hasPendingBindings() return false until invalidateAll runs again.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  public static PopupSelectFileBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or foreign tag fails here and throws, and the message shows the tag found.
    if ("layout/popup_select_file_0".equals(view.getTag())) {
      return new PopupSelectFileBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

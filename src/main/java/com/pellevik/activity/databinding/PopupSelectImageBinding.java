/*
 * Holds a popup's root layout, a cancel container and three buttons, for album, camera and cancel,
 * so callers can attach behaviour. It has no variables and writes nothing to the views. The
 * constructor finds the views, and invalidateAll() schedules a pass that only clears the dirty
 * flag.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class PopupSelectImageBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final Button btnAlbum;
  public final Button btnCamera;
  public final Button btnCancel;
  public final LinearLayout llCancel;
  private long mDirtyFlags;
  private final RelativeLayout root;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_cancel, 1);
    sViewsWithIds.put(R.id.btn_cancel, 2);
    sViewsWithIds.put(R.id.btn_camera, 3);
    sViewsWithIds.put(R.id.btn_album, 4);
  }

  public PopupSelectImageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1;
    // Five slots in layout order: root 0, cancel container 1, cancel 2, camera 3, album 4. The
    // casts below follow these indices, not the field order.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnAlbum = (Button) bindings[4];
    this.btnCamera = (Button) bindings[3];
    this.btnCancel = (Button) bindings[2];
    this.llCancel = (LinearLayout) bindings[1];
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // The only flag bit, cleared again by executeBindings().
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
      // Clearing the flag is the whole pass. No view is written.
      this.mDirtyFlags = 0;
    }
  }

  public static PopupSelectImageBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or different tag fails here and throws, and the message shows the tag actually
    // found.
    if ("layout/popup_select_image_0".equals(view.getTag())) {
      return new PopupSelectImageBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

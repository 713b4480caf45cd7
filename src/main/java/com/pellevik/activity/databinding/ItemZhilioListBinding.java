/*
 * Binds a list item's root layout and its two views, an image and a text view, so callers can
 * reach them. It has no binding variables and writes nothing to the views. The constructor finds
 * the views, then invalidateAll() schedules a pass. That pass only clears the dirty flag, so
 * hasPendingBindings() is true from construction until the pass runs.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ItemZhilioListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView image;
  private long mDirtyFlags;
  private final RelativeLayout rootLayout;
  public final TextView textView;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.textView, 2);
  }

  public ItemZhilioListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The all-ones value lasts only until invalidateAll() below replaces it with the single
    // full-rebind bit 1.
    this.mDirtyFlags = -1;
    // Three slots: index 0 holds the root layout, and sViewsWithIds places the image at 1 and the
    // text view at 2, matching the casts below.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.image = (ImageView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag once the view has been located, so the root no longer carries the tag
    // that bind() checks.
    this.rootLayout.setTag(null);
    this.textView = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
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

  public static ItemZhilioListBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag is missing or belongs to another layout fails this check and reaches the
    // exception below, whose message shows the tag actually found.
    if ("layout/item_zhilio_list_0".equals(view.getTag())) {
      return new ItemZhilioListBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

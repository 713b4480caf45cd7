/*
 * Binds a title row that shows a SelectArea's name in titleText. It also exposes three checkboxes
 * and their container, which the binding never writes. setArea stores the area, sets dirty bit 1
 * and requests a rebind, and executeBindings() copies the name across in one pass. The area is not
 * observed, so edits to its name show only after another setArea or invalidateAll call.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.SelectArea;

public class NoticeAreaTeacherTitleBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Set without the lock. executeBindings() reads it once into a local, so a pass never mixes two
   * areas.
   */
  private SelectArea area;
  public final AppCompatCheckBox checkbox1;
  public final AppCompatCheckBox checkbox2;
  public final AppCompatCheckBox checkbox3;
  public final LinearLayout checks;
  private long mDirtyFlags;
  private final RelativeLayout root;
  public final AppCompatTextView titleText;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checks, 2);
    sViewsWithIds.put(R.id.checkbox1, 3);
    sViewsWithIds.put(R.id.checkbox2, 4);
    sViewsWithIds.put(R.id.checkbox3, 5);
  }

  public NoticeAreaTeacherTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1;
    // Six slots: 0 is the root, and 1 is titleText, found by its tag since sViewsWithIds omits it.
    // Slots 2 to 5 hold the checkbox container and the checkboxes.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.checkbox1 = (AppCompatCheckBox) bindings[3];
    this.checkbox2 = (AppCompatCheckBox) bindings[4];
    this.checkbox3 = (AppCompatCheckBox) bindings[5];
    this.checks = (LinearLayout) bindings[2];
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.titleText = (AppCompatTextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit 2. Together with setArea's bit 1 it forms the mask 3 tested in executeBindings().
      this.mDirtyFlags = 2;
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

  public void setArea(SelectArea area) {
    this.area = area;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    // Notifies under the same id that setVariable maps to setArea.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    String titleTextName = null;
    synchronized (this) {
      // The flags are read and zeroed in one locked step, so a change made during the pass raises
      // a new bit and another rebind.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    SelectArea area = this.area;
    // A null area leaves titleTextName null, and the text view is then set to null, clearing the
    // earlier title.
    if ((dirtyFlags & 3) != 0 && area != null) {
      titleTextName = area.name;
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleTextName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 31:
        // Anything other than a SelectArea fails the cast. Null is accepted and empties the title
        // on the next pass.
        setArea((SelectArea) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static NoticeAreaTeacherTitleBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or different tag throws, and the message shows the tag found.
    if ("layout/notice_area_teacher_title_0".equals(view.getTag())) {
      return new NoticeAreaTeacherTitleBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

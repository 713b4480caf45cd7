/*
 * Binds a row that shows a SelectArea's name in nameText. It also exposes three checkboxes and
 * their container, which the binding never writes. setArea stores the area, sets dirty bit 1 and
 * requests a rebind, and executeBindings() then copies area.name into the text view. Nothing
 * observes the area, so a later edit to its name appears only after another setArea or
 * invalidateAll call.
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

public class NoticeAreaTeacherContentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Written outside the lock. executeBindings() copies it once into a local, so one pass reads a
   * single area.
   */
  private SelectArea area;
  public final AppCompatCheckBox checkbox1;
  public final AppCompatCheckBox checkbox2;
  public final AppCompatCheckBox checkbox3;
  public final LinearLayout checks;
  private long mDirtyFlags;
  public final AppCompatTextView nameText;
  private final RelativeLayout root;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checks, 2);
    sViewsWithIds.put(R.id.checkbox1, 3);
    sViewsWithIds.put(R.id.checkbox2, 4);
    sViewsWithIds.put(R.id.checkbox3, 5);
  }

  public NoticeAreaTeacherContentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1;
    // Six slots: 0 is the root, and 1 is nameText, which is absent from sViewsWithIds and found by
    // its tag. Slots 2 to 5 hold the checkbox container and the three checkboxes.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.checkbox1 = (AppCompatCheckBox) bindings[3];
    this.checkbox2 = (AppCompatCheckBox) bindings[4];
    this.checkbox3 = (AppCompatCheckBox) bindings[5];
    this.checks = (LinearLayout) bindings[2];
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.nameText = (AppCompatTextView) bindings[1];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the full rebind and setArea uses bit 1. executeBindings() tests both with mask 3.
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
    // Publishes the change under the same id that setVariable accepts.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    String nameTextName = null;
    synchronized (this) {
      // Snapshotting and clearing the flags under the lock lets a setArea arriving during the pass
      // set a fresh bit for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    SelectArea area = this.area;
    // With no area, nameTextName stays null, and setting null on the text view clears the name an
    // earlier area had shown.
    if ((dirtyFlags & 3) != 0 && area != null) {
      nameTextName = area.name;
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.nameText, nameTextName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 31:
        // The cast fails for anything but a SelectArea. A null value is accepted and clears the
        // text in the next pass.
        setArea((SelectArea) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static NoticeAreaTeacherContentBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, including none, throws, and the message shows the tag found.
    if ("layout/notice_area_teacher_content_0".equals(view.getTag())) {
      return new NoticeAreaTeacherContentBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

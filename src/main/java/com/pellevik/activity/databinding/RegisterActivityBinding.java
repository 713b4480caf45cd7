/*
 * Wires the registration screen's clicks to its activity. The constructor maps seventeen view
 * slots and calls invalidateAll. setActivity stores a RegisterActivity, sets bit 0x1 and requests
 * a rebind. When 0x1 or 0x4 is pending, executeBindings wraps the activity in one reused
 * ClickHandler and sets it as the click listener on both buttons and on the get-code label. A null
 * activity gives a null listener, which removes any earlier listener from those three views. Every
 * read and write of dirtyFlags holds synchronized(this).
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.presenter.RegisterPresenter;
import com.pellevik.activity.view.activity.user.RegisterActivity;

public class RegisterActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 4 to 16 are looked up by id. Slots 0 to 3 are the root, the two buttons and the
   * get-code label, and the constructor clears their tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.ll_content, 6);
    sViewsWithIds.put(R.id.rl_phone, 7);
    sViewsWithIds.put(R.id.country, 8);
    sViewsWithIds.put(R.id.vertical_line1, 9);
    sViewsWithIds.put(R.id.et_phone, 10);
    sViewsWithIds.put(R.id.rl_code, 11);
    sViewsWithIds.put(R.id.vertical_line2, 12);
    sViewsWithIds.put(R.id.code, 13);
    sViewsWithIds.put(R.id.et_new_password, 14);
    sViewsWithIds.put(R.id.et_ensure_password, 15);
    sViewsWithIds.put(R.id.checkbox_agree, 16);
  }

  public final CheckBox agreeCheckBox;

  public final EditText codeEdit;

  public final RelativeLayout codeLayout;

  public final TextView countryText;

  public final EditText ensurePasswordEdit;

  public final Button firstButton;

  public final TextView getCodeLabel;

  public final LinearLayout contentLayout;

  /**
   * Bit 0x1 is the activity and 0x4 comes from invalidateAll. executeBindings() tests both through mask 0x5.
   */
  private long dirtyFlags = -1L;

  private RegisterPresenter viewModel;

  private RegisterActivity activity;

  private ClickHandler mClickHandler;

  public final EditText newPasswordEdit;

  public final RelativeLayout phoneLayout;

  public final EditText phoneEdit;

  public final RelativeLayout rootLayout;

  public final Button secondButton;

  public final TextView title;

  public final Toolbar toolBar;

  public final View verticalLine1;

  public final View verticalLine2;

  public RegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 17 gives slots 0 to 16, which fits the highest index 16 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.agreeCheckBox = (CheckBox) bindings[16];
    this.codeEdit = (EditText) bindings[13];
    this.countryText = (TextView) bindings[8];
    this.ensurePasswordEdit = (EditText) bindings[15];
    this.firstButton = (Button) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[2];
    this.secondButton.setTag(null);
    this.newPasswordEdit = (EditText) bindings[14];
    this.contentLayout = (LinearLayout) bindings[6];
    this.phoneEdit = (EditText) bindings[10];
    this.codeLayout = (RelativeLayout) bindings[11];
    this.getCodeLabel = (TextView) bindings[3];
    this.getCodeLabel.setTag(null);
    this.phoneLayout = (RelativeLayout) bindings[7];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title = (TextView) bindings[5];
    this.toolBar = (Toolbar) bindings[4];
    this.verticalLine1 = (View) bindings[9];
    this.verticalLine2 = (View) bindings[12];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 1 goes to setActivity, and its value must be a RegisterActivity or the cast throws. Every
    // other id returns false.
    switch (variableId) {
      case 1:
        setActivity((RegisterActivity) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  public static RegisterActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterActivityBinding(bindingComponent, view);
  }

  /**
   * Stores the presenter without setting a dirty bit, and executeBindings() never reads it.
   */
  public void setViewModel(RegisterPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public void setActivity(RegisterActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // ORs rather than assigns, so a pending 0x4 from invalidateAll is kept.
      dirtyFlags |= 0x1L;
    }
    // Notifies property listeners for id 1, then schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so the whole pass uses the same activity.
    RegisterActivity activity = this.activity;
    com.pellevik.activity.databinding.RegisterActivityBinding.ClickHandler activityClickAndroidViewViewOnClickListenerNull = null;

    // After construction only 0x4 is set, and 0x4 & 0x5 = 0x4, so the listeners are written then
    // too. With no activity yet they receive null.
    if ((dirtyFlags & 0x5L) != 0) {

        if (activity != null) {
          // read activity::click
          activityClickAndroidViewViewOnClickListenerNull = (((mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler).bind(activity));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // All three views share one listener, so every click from them ends in the same activity's
      // click method.
      this.firstButton.setOnClickListener(activityClickAndroidViewViewOnClickListenerNull);
      this.secondButton.setOnClickListener(activityClickAndroidViewViewOnClickListenerNull);
      this.getCodeLabel.setOnClickListener(activityClickAndroidViewViewOnClickListenerNull);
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
        // Assigns 0x4 and drops a pending 0x1. That loses nothing, because 0x4 alone passes the
        // 0x5 mask.
        dirtyFlags = 0x4L;
    }
    requestRebind();
}
  /**
   * Forwards clicks to the bound activity. bind returns null for a null activity, so executeBindings() never
   * attaches it without one.
   */
  public static class ClickHandler implements View.OnClickListener{
    private RegisterActivity value;
    /**
     * Rebinding changes the target for every view already holding this shared handler.
     */
    public ClickHandler bind(RegisterActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // value is non-null whenever executeBindings() has attached this handler.
      this.value.click(view);
    }
  }
}

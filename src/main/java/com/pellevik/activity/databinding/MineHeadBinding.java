/*
 * Shows a user's name and id in one text view, read from two observable fields of a MineAdapter.
 * It also exposes the header's image, arrow, grid and logout button. setHeadInfo stores the
 * adapter, marks it dirty and requests a rebind. executeBindings() then re-registers observers on
 * the adapter's name and userId fields and writes the combined text. A later change to either
 * field reaches onFieldChange, which sets that field's bit so the next pass rebuilds the text.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.adapter.MineAdapter;
import com.pellevik.activity.view.widget.CircleImageView;

public class MineHeadBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageButton arrow;
  public final RecyclerView grid;
  /**
   * Assigned outside the lock. executeBindings() copies it once into a local, so one pass works
   * with a single adapter.
   */
  private MineAdapter headInfo;
  public final CircleImageView headImage;
  private final LinearLayout rootLayout;
  // bit 0: name changed, bit 1: user id changed, bit 2: head info set, bit 3: full rebind
  private long mDirtyFlags;
  public final AppCompatButton logout;
  private final TextView nameAndId;
  public final RelativeLayout relHead;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rel_head, 2);
    sViewsWithIds.put(R.id.iv_head, 3);
    sViewsWithIds.put(R.id.arrow, 4);
    sViewsWithIds.put(R.id.grid, 5);
    sViewsWithIds.put(R.id.logout, 6);
  }

  public MineHeadBinding(DataBindingComponent bindingComponent, View root) {
    // 2 is the number of observed local fields. It must match registration slots 0 (name) and 1
    // (userId) used in executeBindings() and onFieldChange.
    super(bindingComponent, root, 2);
    this.mDirtyFlags = -1;
    // Seven slots: 0 is the root and 1 is the name-and-id text view, which is not listed in
    // sViewsWithIds and so is found by its tag. Slots 2 to 6 come from sViewsWithIds.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.arrow = (ImageButton) bindings[4];
    this.grid = (RecyclerView) bindings[5];
    this.headImage = (CircleImageView) bindings[3];
    this.logout = (AppCompatButton) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameAndId = (TextView) bindings[1];
    this.nameAndId.setTag(null);
    this.relHead = (RelativeLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Value 8 lies inside the mask 15 tested in executeBindings(), so the first pass writes the
      // text even before any adapter is set.
      this.mDirtyFlags = 8;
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

  public void setHeadInfo(MineAdapter headInfo) {
    this.headInfo = headInfo;
    synchronized (this) {
      this.mDirtyFlags |= 4;
    }
    // Uses the same id that setVariable matches, so listeners and setVariable callers refer to one
    // variable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    CharSequence nameAndIdText;
    String nameField = null;
    String nameFieldgetString = null;
    String idField = null;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    MineAdapter headInfo = this.headInfo;
    // Mask 15 covers all four bits, so any one change rebuilds the whole text.
    if ((15 & dirtyFlags) != 0) {
      ObservableField nameObservable;
      if (headInfo != null) {
        nameObservable = headInfo.name;
      } else {
        nameObservable = null;
      }
      ObservableField userIdObservable;
      if (headInfo != null) {
        userIdObservable = headInfo.userId;
      } else {
        userIdObservable = null;
      }
      // Slots 0 and 1 must stay paired with onFieldChange's cases. Passing null drops the old
      // observer, so a replaced or cleared adapter stops driving this view.
      updateRegistration(0, nameObservable);
      updateRegistration(1, userIdObservable);
      if (nameObservable != null) {
        nameField = (String) nameObservable.get();
      }
      if (userIdObservable != null) {
        nameFieldgetString = (String) userIdObservable.get();
      }
      // Example: name "abc" and userId "7" give "abc ID:7". With no adapter both values stay null,
      // and Java concatenation turns them into "null ID:null".
      idField = nameField + " ID:";
      nameAndIdText = idField + nameFieldgetString;
    } else {
      nameAndIdText = null;
    }
    if ((15 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.nameAndId, nameAndIdText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
        // The cast throws ClassCastException for any other type. A null value is accepted and
        // clears the adapter.
        setHeadInfo((MineAdapter) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeName((ObservableField) object, fieldId);
      case 1:
        return onChangeId((ObservableField) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
    // Only fieldId 0 marks the name dirty. Any other id returns false, so no rebind follows.
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 1;
          return true;
        }
      default:
        return false;
    }
  }

  private boolean onChangeId(ObservableField<String> observableField, int fieldId) {
    // Same rule as onChangeName, applied to userId with bit 1.
    switch (fieldId) {
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 2;
          return true;
        }
      default:
        return false;
    }
  }

  public static MineHeadBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/mine_head_0".equals(view.getTag())) {
      return new MineHeadBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}

/*
 * Shows a full-screen popup below a parent view with four file kinds and reports the picked kind
 * as one of the SELECT_ constants. The constructor builds the binding and the window. A listener
 * can be set at any time before a tap, because each handler reads it when clicked. showWindow
 * toggles the popup, and onDestroy drops every reference.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PopupSelectFileBinding;

public class SelectWindow {

  private Context                   context;
  private PopupWindow               popupWindow;
  private View                      parent;
  private LayoutInflater            inflater;
  private PopupSelectFileBinding    binding;
  private OnSelectListener          listener;

  /**
   * These values, 0 to 3, are what onListener receives, one per text view in the layout.
   */
  public static final int SELECT_FILE  = 0;
  public static final int SELECT_IMAGE = 1;
  public static final int SELECT_VIDEO = 2;
  public static final int SELECT_AUDIO = 3;

  public interface OnSelectListener {

    void onListener(int type);
  }

  public SelectWindow(Context context, View parent) {

    this.context = context;

    inflater = LayoutInflater.from(this.context);

    this.parent = parent;

    binding = DataBindingUtil.inflate(inflater, R.layout.popup_select_file, null, false);

    popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    binding.getRoot().setOnTouchListener((view, event) -> {
      popupWindow.dismiss();
      return true;
    });

    // With no listener set, the tap does nothing and the popup stays open; otherwise the listener
    // runs before the dismiss.
    binding.docText.setOnClickListener(view -> {
      if (listener != null) {
        listener.onListener(SELECT_FILE);
        popupWindow.dismiss();
      }
    });

    binding.picText.setOnClickListener(view -> {
      if (listener != null) {
        listener.onListener(SELECT_IMAGE);
        popupWindow.dismiss();
      }
    });

    binding.videoText.setOnClickListener(view -> {
      if (listener != null) {
        listener.onListener(SELECT_VIDEO);
        popupWindow.dismiss();
      }
    });

    binding.audioText.setOnClickListener(view -> {
      if (listener != null) {
        listener.onListener(SELECT_AUDIO);
        popupWindow.dismiss();
      }
    });
  }

  /**
   * After this, showWindow returns without effect because popupWindow is null.
   */
  public void onDestroy() {
    popupWindow = null;
    parent = null;
    inflater = null;
    listener = null;
    binding = null;
    context = null;
  }

  public void setOnSelectListener(OnSelectListener listener) {
    this.listener = listener;
  }

  public void showWindow(boolean show) {
    if (popupWindow != null) {
      // Show false, and show true while already showing, both dismiss.
      if (show && !popupWindow.isShowing()) {
        popupWindow.showAsDropDown(parent);
      } else {
        popupWindow.dismiss();
      }
    }
  }
}

/*
 * Shows a full-screen popup from the bottom of a parent view with camera, album and cancel
 * buttons, and reports the choice to the context itself. The constructor needs the context to
 * implement OnImageListener and fails with a ClassCastException if it does not. Each choice calls
 * the listener before dismissing, while cancel or a touch on the root only dismisses.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PopupSelectImageBinding;

/**
 * 照片选择器
 * <p>
 * 通过PopupWindow选择拍照或相册
 */

public class SelectImageWindow {

  public interface OnImageListener {

    void onAlbum();

    void onCamera();
  }

  private Context                   context;
  private PopupWindow               window;
  private View                      parent;
  private LayoutInflater            inflater;
  private OnImageListener           listener;
  private PopupSelectImageBinding   binding;

  public SelectImageWindow(Context context, View parent) {

    this.context = context;
    this.parent = parent;
    inflater = LayoutInflater.from(this.context);

    // 强转
    listener = (OnImageListener) this.context;

    // 初始化
    init();
  }

  private void init() {
    binding = DataBindingUtil.inflate(inflater, R.layout.popup_select_image, null, false);
    window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    binding.btnCancel.setOnClickListener(view -> window.dismiss());
    binding.btnCamera.setOnClickListener(view -> {
      listener.onCamera();
      window.dismiss();
    });
    binding.btnAlbum.setOnClickListener(view -> {
      listener.onAlbum();
      window.dismiss();
    });

    binding.getRoot().setOnTouchListener((view, event) -> {
      window.dismiss();
      return true;
    });
  }

  /**
   * Clears only the inflater and context; the window, binding and listener stay, so showWindow
   * still works afterwards.
   */
  public void destroy() {
    inflater = null;
    context = null;
  }

  public void showWindow(boolean show) {
    if (window != null) {
      // Any call with show false, or with show true while the window is already showing, dismisses
      // it.
      if (show && !window.isShowing()) {
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
      } else {
        window.dismiss();
      }
    }
  }
}

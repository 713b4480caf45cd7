/*
 * Keeps at most one indeterminate spinner dialog in a static field: showing a new one first
 * dismisses any previous one.
 */
package com.pellevik.activity.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Description:ProgressDialogHelper(进度条)
 */
public class ProgressDialogHelper {
	private static ProgressDialog dialog;

	public static ProgressDialog showProgressDialog(Context context, String message) {
		if (dialog != null) {
			dialog.dismiss();
			dialog=null;
		}
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆形小菊花
		dialog.setCanceledOnTouchOutside(false);//点外部不关闭
		dialog.setMessage(message);
		dialog.setIndeterminate(true);//始终显示
		dialog.setCancelable(true);//点回退键可关闭
		dialog.show();
		return dialog;
	}

	public static void dismissProgressDialog() {
		// A dialog that is no longer showing keeps its reference until the next show call
		// dismisses and replaces it.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog=null;
		}
	}
}

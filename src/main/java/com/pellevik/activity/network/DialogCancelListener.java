/*
 * Adapts a ProgressDialog cancel event into a call to HttpDialogHandler.onDialogCancel, so that
 * package-private method never needs to be public.
 */
package com.pellevik.activity.network;

import android.content.DialogInterface;

/**
 * 类：DialogCancelListener
 * 功能：将对话框的取消事件转交给HttpDialogHandler处理
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private final HttpDialogHandler owner;

    private DialogCancelListener(HttpDialogHandler owner) {
        this.owner = owner;
    }

    /**
     * The constructor stays private; HttpDialogHandler attaches this only when its dialog is
     * cancelable.
     */
    public static DialogInterface.OnCancelListener create(HttpDialogHandler owner) {
        return new DialogCancelListener(owner);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        owner.onDialogCancel(dialogInterface);
    }

}

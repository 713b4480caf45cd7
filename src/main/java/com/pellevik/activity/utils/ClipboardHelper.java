/*
 * Copies plain text to the system clipboard and confirms with a short toast. The clipboard manager
 * is looked up once in the constructor; each copy replaces the primary clip with a new one
 * labelled text.
 */
package com.pellevik.activity.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Description:粘贴板
 */
public class ClipboardHelper {
    private Context context;
    private ClipboardManager clipboard;
    private ClipData clip;

    public ClipboardHelper(Context context) {
        this.context = context;
        this.clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @SuppressLint("NewApi")
    public void copyText(String text) {
        clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context.getApplicationContext(), "已将内容复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}

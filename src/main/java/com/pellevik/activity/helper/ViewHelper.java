/*
 * Static view helpers: loading an avatar image with Glide and setting text only on views that
 * exist.
 */
package com.pellevik.activity.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;

public class ViewHelper {

    /**
     * 加载头像
     *
     * @param context 上下文
     * @param avatar  头像图片路径
     * @param view    显示图片View
     */
    public static void loadAvatar(Context context, String avatar, ImageView view) {
        // A null or empty path falls back to the bundled sample head image. thumbnail(0.1f) first
        // shows a tenth-size version while the full image loads.
        if (avatar == null || avatar.equals("")) {
            Glide.with(context).load(R.mipmap.examine_head_sample)
                    .thumbnail(0.1f).into(view);
        } else {
            Glide.with(context).load(avatar)
                    .thumbnail(0.1f).into(view);
        }
    }

    public static void setTextIfViewExists(String text,TextView view) {
        // A null view is skipped silently.
        if (view != null) {
            view.setText(text);
        }
    }

}

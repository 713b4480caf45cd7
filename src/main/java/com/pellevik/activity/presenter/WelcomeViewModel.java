/*
 * Holds the welcome screen's bindable image URL and a static helper that increments appHelper's
 * page count and shows the bundled welcome image.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.ImageView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.primary.App;

/**
 * 启动页 ViewModel
 */

public class WelcomeViewModel {
    private Context context;

    public ObservableField<String> imageUrl = new ObservableField<>();

    public WelcomeViewModel(Context context) {
        this.context = context;
    }

    public static void showWelcomeImage(ImageView imageView, String url) {
        int count = App.getInstance().appHelper.getPageCount();
        // Each call adds one to the stored page count, so a count of 3 becomes 4, and then sets
        // the fixed welcome resource.
        App.getInstance().appHelper.setPageCount(count + 1);
        imageView.setImageResource(R.mipmap.welcome);
    }

    public void release() {
        context = null;
    }
}

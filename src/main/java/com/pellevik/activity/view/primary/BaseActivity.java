/*
 * Base for the app's screens. onCreate fills the shared fields: self references, the session from
 * App and the screen size. Subclasses then assign toolbar and titleView from their layout and call
 * setToolbar. Helpers cover toasts, permission results, the keyboard and sharing, and onDestroy
 * cancels the generic presenter if one was set.
 */
package com.pellevik.activity.view.primary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevik.activity.presenter.BasePresenter;
import com.pellevik.activity.utils.UserSession;

/**
 * 类：BaseActivity
 * 功能：页面基类，提供标题栏、提示、会话等公共功能
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Toolbar toolbar;

    protected TextView titleView;

    /**
     * Taken from App in onCreate, so the application must have run its own onCreate first.
     */
    protected UserSession appHelper;

    protected P presenter;

    protected Context context;

    protected Activity activity;

    /**
     * Pixel size read once in onCreate and not updated afterwards.
     */
    protected int screenWidth;

    protected int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        appHelper = App.getInstance().appHelper;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * 设置标题栏；toolbar 与 titleView 由子类从布局中取得
     */
    public void setToolbar(String title, boolean showBack) {
        if (titleView != null) {
            titleView.setText(title);
        }
        if (toolbar != null) {
            // Cleared so the toolbar draws no title of its own and only titleView shows it.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (showBack) {
                // Not null here, because setSupportActionBar has just installed the toolbar.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(v -> finish());
            }
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Trace: {GRANTED, GRANTED} gives true, {GRANTED, DENIED} stops at the second entry and gives
     * false, and an empty array from a cancelled request also gives false.
     */
    protected boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Reached only when no entry was refused; the length check turns the empty case into
        // false.
        return grantResults.length > 0;
    }

    /**
     * 状态栏沿用主题的颜色
     */
    protected void initSystemBar() {
    }

    protected void hideKeyboard() {
        // With no focused view there is no window token to use, so nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 通过系统分享发送链接
     */
    public void showShareDialog(String url, String imageUrl, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the description, a space and the link, so "d" and "u" give "d u"; a null
        // description becomes the word "null" through string concatenation.
        intent.putExtra(Intent.EXTRA_TEXT, description + " " + url);
        startActivity(Intent.createChooser(intent, title));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is cancelled before the superclass teardown.
            presenter.cancel();
        }
        super.onDestroy();
    }
}

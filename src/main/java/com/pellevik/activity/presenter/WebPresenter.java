/*
 * Drives a WebView inside a SwipeRefreshLayout, with a progress bar, for one URL held in the
 * bindable url field. load() checks the URL against a pattern and only then configures the
 * WebView, its download handler, its progress and page callbacks, and the refresh listener. A URL
 * that fails the check leaves the WebView untouched. DownloadAction and RefreshAction call back
 * into onDownload and onRefresh. release() clears the view references, so load, goBack and
 * onRefresh must not run after it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellevik.activity.utils.RegexUtils;

/**
 * Web加载View Model
 */

public class WebPresenter {
    private Context context;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    private ContentLoadingProgressBar progressBar;
    private WebView webView;
    private SwipeRefreshLayout refreshLayout;

    public WebPresenter(Context context, SwipeRefreshLayout refreshLayout, WebView webView, ContentLoadingProgressBar progressBar) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    final void onDownload(String url, String s1, String s2, String s3, long l) {
        // Only the URL is used: the download is handed to whatever app handles ACTION_VIEW, and
        // startActivity throws ActivityNotFoundException when none does.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    final void onRefresh() {
        webView.reload();
    }

    public void load() {
        String regex = "(http|https|ftp)://([^/:]+)(://d*)?([^#//s]*)";
        if (RegexUtils.matches(url.get(), regex)) {
            WebSettings settings = webView.getSettings();
            // JavaScript, wide viewport and single-column layout are all set before the first
            // loadUrl call below.
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setDownloadListener(DownloadAction.of(this));
            webView.loadUrl(url.get());
            // 自定义 web 浏览器设置
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress 100 hides the bar with GONE. Below 100, only an INVISIBLE bar is
                    // shown again, so after a finished load a GONE bar stays hidden while its
                    // progress still updates.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (View.INVISIBLE == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }

                    super.onProgressChanged(view, newProgress);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The null check covers a page that finishes after release() has cleared
                    // refreshLayout.
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link here and returning true keeps navigation inside this
                    // WebView instead of an external browser.
                    view.loadUrl(url);
                    return true;
                }
            });

            // 自定义刷新事件
            refreshLayout.setOnRefreshListener(RefreshAction.of(this));
        }
    }

    public void goBack() {
        webView.goBack();
    }

    public void release() {
        progressBar = null;
        webView = null;
        refreshLayout = null;

    }
}

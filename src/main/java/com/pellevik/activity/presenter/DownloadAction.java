/*
 * Adapts WebView's DownloadListener to WebPresenter.onDownload, forwarding all five download
 * arguments unchanged. The presenter uses only the first one, the URL, to open an external viewer.
 */
package com.pellevik.activity.presenter;

import android.webkit.DownloadListener;

final class DownloadAction implements DownloadListener {
    private final WebPresenter presenter;

    private DownloadAction(WebPresenter presenter) {
        this.presenter = presenter;
    }

    public static DownloadListener of(WebPresenter presenter) {
        return new DownloadAction(presenter);
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        presenter.onDownload(s, s1, s2, s3, l);
    }
}

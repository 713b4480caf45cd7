/*
 * Turns a BaseAddressPresenter selection result into a call to DownloadMembersActivity.initList,
 * casting the result object to XDownloaders and passing the string unchanged. A non-null object of
 * another type makes the cast throw ClassCastException before initList runs.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.model.rxentity.XDownloaders;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class DownloadMembersCallback implements BaseAddressPresenter.SelectionCallback {
    private final DownloadMembersActivity activity;

    private DownloadMembersCallback(DownloadMembersActivity downloadMembersActivity) {
        this.activity = downloadMembersActivity;
    }

    public static BaseAddressPresenter.SelectionCallback create(DownloadMembersActivity downloadMembersActivity) {
        return new DownloadMembersCallback(downloadMembersActivity);
    }

    @java.lang.Override
    public void onResult(Object obj, String str) {
        activity.initList((XDownloaders) obj, str);
    }
}

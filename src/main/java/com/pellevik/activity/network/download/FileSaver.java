/*
 * Rx side-effect action bound to one target file that writes each received stream to it through
 * DownloadApi.saveStream; create builds a fresh instance per call.
 */
package com.pellevik.activity.network.download;

import java.io.File;
import java.io.InputStream;

import rx.functions.Action1;

/**
 * Description:文件保存
 */

final class FileSaver implements Action1<InputStream> {
    private final File file;

    private FileSaver(File file) {
        this.file = file;
    }

    public static Action1<InputStream> create(File file) {
        return new FileSaver(file);
    }

    @Override
    public void call(InputStream inputStream) {
        DownloadApi.saveStream(file, inputStream);
    }
}

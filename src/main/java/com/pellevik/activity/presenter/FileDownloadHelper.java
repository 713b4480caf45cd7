/*
 * Downloads a URL into a named file under the storage directory given by StorageUtils. Progress
 * goes to an optional dialog listener and completion to an rx Subscriber.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.network.download.DownloadApi;
import com.pellevik.activity.network.download.ProgressListener;
import com.pellevik.activity.utils.StorageUtils;

import java.io.File;

public class FileDownloadHelper {

    private Context context;
    private ProgressListener listener;
    private DownloadApi downloadTask;

    public FileDownloadHelper(Context context, DialogProgressListener l) {
        this.context = context;
        if (l!=null){
            this.listener = l;
        }
    }

    /**
     * Each call replaces downloadTask with a new DownloadApi. A null listener passed to the
     * constructor reaches DownloadApi as null.
     */
    public void download(String downloadUrl, String saveName, rx.Subscriber subscriber) {
        downloadTask = new DownloadApi(downloadUrl, listener);
        File downloadFile = new File(StorageUtils.getStorageDir(), saveName);
        downloadTask.download(downloadUrl, downloadFile, subscriber);
    }

}

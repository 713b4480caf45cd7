/*
 * Walks the whole tree under the storage root on an IO thread and reports each regular file to the
 * hosting context, one at a time on the main thread. scanFiles resets the shared list,
 * collectFiles fills it recursively, and the stored count is reported once before the first file.
 * The context must implement FileScanListener, since the constructor casts it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功    能:本地所有文件扫描
 */

public class FileScanPresenter {

    private Context context;
    /**
     * 文件扫描回调
     */
    private FileScanListener listener;

    /**
     * Set on the IO thread before any file is emitted, so it is complete when the main thread
     * first reads it.
     */
    private int fileCount = 0;

    /**
     * Ensures onFileCount fires once per scan; when no file is found it never fires and only
     * onScanComplete follows.
     */
    private boolean countReported = false;

    /**
     * 文件扫描列表
     */
    private List<File> files = new ArrayList<>();

    public FileScanPresenter(Context context) {
        this.context = context;
        this.listener = (FileScanListener) this.context;
    }

    /**
     * 文件扫描
     **/

    private void collectFiles(File parent) {
        File[] children = parent.listFiles();
        // listFiles returns null for a path that is not a readable directory, which ends this
        // branch quietly.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child);
            } else {
                files.add(child);
            }
        }
    }

    /**
     * 文件扫描
     */

    public void scanFiles() {
        // Reset so the count is reported again for this scan.
        countReported = false;
        Observable.just(StorageUtils.getRootDirectory())
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        // A fresh list per scan keeps files from an earlier scan out of this one.
                        files = new ArrayList<>();
                        collectFiles(file);
                        fileCount = files.size();
                        return Observable.from(files);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    public void handleFile(File file) {
                        if (!countReported) {
                            listener.onFileCount(fileCount);
                            countReported = true;
                        }
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.filePath = file.getAbsolutePath();
                        // 文件名
                        fileEntity.title = file.getName();
                        // 文件大小
                        fileEntity.size = file.length();
                        // Each file becomes a FileEntity with its absolute path, name and byte
                        // length before the listener sees it.
                        listener.onFileFound(fileEntity);
                        Log.i("fileList", file.getName());
                    }

                    @Override
                    public void onCompleted() {
                        listener.onScanComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error during the walk or delivery ends the scan; onScanComplete is
                        // not called after it.
                        listener.onScanError(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(File file) {
                        handleFile(file);
                    }
                });
    }


    /**
     * Clears only the context; the listener cast from it is kept.
     */
    public void release() {
        context = null;
    }

    public interface FileScanListener {
        void onScanComplete();

        void onFileCount(int count);

        void onFileFound(FileEntity fileEntity);

        void onScanError(String errorMessage);
    }
}

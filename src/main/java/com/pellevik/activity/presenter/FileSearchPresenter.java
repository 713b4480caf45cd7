/*
 * Scans external storage on an IO thread for archive and office documents, showing a horizontal
 * progress dialog while results build up on the main thread. search resets the shared state,
 * collectFiles gathers every regular file, and each emitted file advances the bar and is kept when
 * its extension is in FILE_EXTENSIONS. On completion the matches go to the listener set with
 * setListener, which is optional; an error closes the dialog without notifying it.
 */
package com.pellevik.activity.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.pellevik.activity.model.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功    能:文件查找
 */

public class FileSearchPresenter {

    /**
     * Matched exactly, case included: "a.docx" yields ".docx" and is kept, while "a.DOCX" is not.
     */
    private static final String[] FILE_EXTENSIONS = {".rar", ".zip", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};
    private Context context;
    private ProgressDialog progressDialog;
    private int progress;
    private int total = 0;
    private boolean initialized = false;
    /**
     * 所有文件
     */
    private List<File> allFiles = new ArrayList<>();

    private List<FileEntity> results;
    private SearchResultListener listener;

    public FileSearchPresenter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    /**
     * 查找文件
     * @param parent
     */

    private void collectFiles(File parent) {
        File[] children = parent.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child);
            } else {
                allFiles.add(child);
            }
        }
    }


    /**
     * Linear equals search over the array; an empty array gives false.
     */
    private boolean contains(String[] haystack, String needle) {
        for (String candidate : haystack) {
            if (candidate.equals(needle)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 查找文件
     */
    public void search() {
        progressDialog = new ProgressDialog(context);
        //设置进度条风格
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("查找文件");
        progressDialog.setMessage("正在初始化...");
        progress = 0;
        initialized = false;
        // Both lists are replaced on the main thread before the walk starts, so a second search
        // does not keep files from the first.
        allFiles = new ArrayList<>();
        results = new ArrayList<>();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Observable.just(Environment.getExternalStorageDirectory())
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        collectFiles(file);
                        // total is written on the IO thread before any file is emitted, so the
                        // first delivered file can use it as the bar's maximum.
                        total = allFiles.size();
                        return Observable.from(allFiles);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    public void handleFile(File file) {
                        // The maximum is known only after the walk, so it is set on the first
                        // delivered file; with no files the bar never gets a maximum.
                        if (!initialized) {
                            //设置ProgressDialog 的进度条最大值
                            progressDialog.setMax(total);
                            progressDialog.setMessage("初始化完成");
                            initialized = true;
                        }
                        //更新进度
                        progressDialog.setProgress(++progress);
                        String name = file.getName();
                        // Example: a 24-character name shows its first 20 characters followed by
                        // "..."; shorter names show in full.
                        int len = name.length() < 20 ? name.length() : 20;
                        //更新ProgressDialog的消息
                        progressDialog.setMessage(name.substring(0, len) + "...");
                        // Names without a dot are skipped; otherwise the extension runs from the
                        // last dot, so "a.tar.zip" gives ".zip".
                        if (name.contains(".")) {
                            String extension = name.substring(name.lastIndexOf("."), name.length());
                            if (contains(FILE_EXTENSIONS, extension)) {
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.filePath = file.getAbsolutePath();
                                // 文件名
                                fileEntity.title = file.getName();
                                // 文件大小
                                fileEntity.size = file.length();
                                results.add(fileEntity);
                                Log.i("fileList", file.getName());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closes before the listener is called; with no matches the
                        // listener gets an empty list.
                        progressDialog.cancel();
                        if (listener != null) {
                            listener.onFilesFound(results);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onNext(File file) {
                        handleFile(file);
                    }
                });
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    public interface SearchResultListener {
        void onFilesFound(List<FileEntity> files);
    }
}

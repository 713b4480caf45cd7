/*
 * Gives the app's own storage folder and copies a stream into a file there.
 */
package com.pellevik.activity.utils;

import com.pellevik.activity.view.primary.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 类：StorageUtils
 * 功能：应用自己的存储目录（下载、缓存图片等都放在这里）
 */
public class StorageUtils {

    public static File getRootDirectory() {
        // External storage can be unavailable and give null, in which case internal storage is
        // used.
        File root = App.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = App.getInstance().getFilesDir();
        }
        root.mkdirs();
        return root;
    }

    public static String getStorageDir() {
        return getRootDirectory().getAbsolutePath();
    }

    public static void writeStreamToFile(InputStream inputStream, File file) throws IOException {
        // Parent folders are created first; a file with no parent path makes this throw
        // NullPointerException.
        file.getParentFile().mkdirs();
        try (OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
        } finally {
            // The input stream is closed here on both success and failure, so callers can't reuse
            // it.
            inputStream.close();
        }
    }
}

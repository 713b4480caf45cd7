package com.pellevik.activity.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;

/**
 * File sizes as text, and the app's version name.
 */
public class FileSizeUtils {

    /**
     * Formats a byte count with the largest fitting unit, e.g. 512 gives "512B" and 1536 gives
     * "1.50KB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The versionName of the installed app, or "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

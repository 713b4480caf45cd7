/*
 * Tells whether any of a set of runtime permissions is still not granted to the app.
 */
package com.pellevik.activity.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 类：PermissionChecker
 * 功能：检查运行时权限
 */
public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // The application context is kept, so the checker does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 只要有一个权限未授予就返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // With no permissions passed, the loop doesn't run and the answer is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}

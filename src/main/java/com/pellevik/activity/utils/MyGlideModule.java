/*
 * Glide module that replaces the default disk cache with one kept under the app's storage
 * directory.
 */
package com.pellevik.activity.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

/**
 * Description:Glide module that keeps the image disk cache in the app's storage directory
 */
public class MyGlideModule implements GlideModule {
    static DiskCache createDiskCache() {
        // Glide reaches this through DiskCacheFactory; mkdirs makes sure the imageCache folder
        // exists, and the cap is 200 MiB, 209,715,200 bytes.
        File cacheDir = new File(StorageUtils.getStorageDir(), "imageCache");
        cacheDir.mkdirs();
        return DiskLruCacheWrapper.get(cacheDir, 200 * 1024 * 1024);
    }

    @Override public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //完全重写DiskCacheFactory实现自定义储存位置
        builder.setDiskCache(DiskCacheFactory.getInstance());
    }
}

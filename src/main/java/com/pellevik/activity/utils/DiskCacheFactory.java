/*
 * Shared Glide disk-cache factory whose build call delegates to MyGlideModule.createDiskCache,
 * where the cache location and size are set.
 */
package com.pellevik.activity.utils;

import com.bumptech.glide.load.engine.cache.DiskCache;

final class DiskCacheFactory implements DiskCache.Factory {
  private static final DiskCacheFactory instance = new DiskCacheFactory();

  private DiskCacheFactory() {
    //private constructor
  }

  public static DiskCache.Factory getInstance() {
    return instance;
  }

  @Override public DiskCache build() {
    return MyGlideModule.createDiskCache();
  }
}

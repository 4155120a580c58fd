/*
 * Rebuilds a FileStore's total size, file count and per-file modification times by scanning every
 * file in its cache directory.
 */
package com.dormevio.zhiyue.android.utils;

import java.io.File;

class CacheStatsTask implements Runnable {
    final DiskCache.FileStore cacheOwner;

    CacheStatsTask(DiskCache.FileStore cache) {
        cacheOwner = cache;
    }

    @Override
    public void run() {
        File[] files = cacheOwner.cacheDir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and the
        // stored totals are then left as they were.
        if (files != null) {
            int size = 0;
            int count = 0;
            for (File cachedFile : files) {
                size += cacheOwner.sizeOf(cachedFile);
                count += 1;
                cacheOwner.lastModified.put(cachedFile, cachedFile.lastModified());
            }
            cacheOwner.currentSize.set(size);
            cacheOwner.currentCount.set(count);
        }
    }
}

/*
 * Turns image requests into bitmaps by reading either a local file path or the disk-cached copy of
 * a remote URL, and ties the disk cache's lifecycle to the worker's. Each lifecycle override runs
 * the superclass step first and then the same step on the shared ImageDiskCache, which needs a
 * downloader set through setDownloader for remote fetches. processBitmap opens a stream, decodes
 * it through its file descriptor, closes it, drops a cache file that failed to decode, and then
 * applies any rotation.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CachedImageFetcher extends ImageWorker {
    
    private final ImageDiskCache imageCache;

    public CachedImageFetcher(Context context, ImageDiskCache cache) {
        super(context);
        imageCache = cache;
    }
    
    public void setDownloader(ImageDownloader downloader) {
        imageCache.setDownloader(downloader);
    }
    
    public void setCacheParams(CacheUtils.ImageCacheParams cacheParams) {
        initCacheDefault(cacheParams);
    }
    
    @Override
    protected void initCache() {
        super.initCache();
        imageCache.initCache();
    }
    
    @Override
    protected void clearUnusedFiles() {
        super.clearUnusedFiles();
        imageCache.clearUnusedFiles();
    }
    
    @Override
    public void reloadCache() {
        // Reloading only prunes the disk cache, which also deletes cached files of finished
        // downloads.
        clearUnusedFiles();
    }
    
    @Override
    public void flushCache() {
        super.flushCache();
        imageCache.flushCache();
    }
    
    @Override
    protected void closeCache() {
        super.closeCache();
        imageCache.closeCache();
    }
    
    @Override
    protected boolean isCached(String url) {
        final boolean DEBUG = AppConfig.DEBUG;
        if (StringUtils.isBlank(url)) {
            return false;
        }
        
        // fetchStream downloads the image on a miss, so a true result also means the file is now
        // on disk; the stream is opened only to test for presence and is closed at once.
        FileInputStream stream = imageCache.fetchStream(url);
        if (stream != null)
            try {
                stream.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        else
            return false;
    }
    
    @Override
    protected Bitmap processBitmap(ImageRequest req) {
        long timestamp = System.currentTimeMillis();
        
        FileInputStream fis = null;
        if(req.isLocal()) {
            try {
                // Local requests read the path held in the URL directly and bypass the cache.
                fis = new FileInputStream(req.getUrl());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logger.error("ImageFetcher", "processBitmap local - " + e);
            }
        } else {
            fis = imageCache.fetchStream(req.getUrl());
        }
        
        FileDescriptor fd = null;
        if (fis != null) {
            try {
                fd = fis.getFD();
            } catch (IOException e) {
                Logger.error("ImageFetcher", "processBitmap - " + e);
            }
        }
        boolean delete = false;
        Bitmap bitmap = null;
        
        // A null descriptor, from a missing file or a failed getFD, skips decoding, and the method
        // returns null.
        if (fd != null) {
            bitmap = BitmapDecoder.decodeBitmap(fd, req.getHeight(), req.getWidth());
            if (bitmap == null) {
                // the cached file could not be decoded, drop it
                delete = true;
            }
        }
        
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
            }
        }
        
        if (delete)
            imageCache.getCacheFile(req.getUrl()).delete();

        if (bitmap != null && req.getRotate() != 0) {
            Bitmap rotated = BitmapDecoder.rotateBitmap(bitmap, req.getRotate());
            if (rotated != null) {
                // The original is recycled only when rotation produced a new bitmap; otherwise the
                // unrotated image is returned.
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        
        return bitmap;
    }
}

/*
 * Preload limit by byte count that ignores total: with maxSize 307200, 306688 bytes read is not
 * exceeded and 307200 is.
 */
package com.wellatro.ftvideopreloader;

/**
 * 限制缓存文件大小
 */
public final class SizeLimit implements CacheLimit {

    private final long maxSize;

    public SizeLimit(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean isExceeded(long current, long total) {
        if (current >= maxSize) {
            return true;
        }
        return false;
    }

}

/*
 * Declares a single check of whether a URL's image is cached.
 */
package com.dormevio.zhiyue.android.image;

/**
 * 查缓存接口
 */
public interface CacheChecker {
    boolean isCached(String url);
}

package com.wellatro.ftvideopreloader;

/**
 * 缓存策略通用接口
 */
public interface CacheLimit {
    /**
     * 是否超均限制
     *
     * @param current 当前已下载的缓存
     */
    boolean isExceeded(long current, long total);
}

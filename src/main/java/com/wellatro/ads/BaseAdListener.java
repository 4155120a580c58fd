/*
 * Base callback for ad loads, reporting a failure's code and message.
 */
package com.wellatro.ads;

public interface BaseAdListener {
    /**
     * 加载广告失败回调
     */
    void onError(int code, String message);
}

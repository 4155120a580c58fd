package com.wellatro.adsdk.video.intercut;

/**
 * Description : 插播的类型.
 */

public @interface InterCutType {
    /**
     * 播放前
     */
    int START = -1;
    /**
     * 播放中
     */
    int MIDDLE = 1;
    /**
     * 播放结束
     */
    int END = -2;
    /**
     * 播放业务未设定
     */
    int NULL = -3;

}

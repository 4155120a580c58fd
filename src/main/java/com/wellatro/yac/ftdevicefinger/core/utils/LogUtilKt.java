package com.wellatro.yac.ftdevicefinger.core.utils;

/**
 *  log encapsulated
 */
public final class LogUtilKt {

    /**
     * LOG utils
     */
    private static final LogUtil FtLog = LogUtil.Companion.getINSTANCE();

    /**
     * This is the same object LogUtil.getINSTANCE() returns, fetched once when this class loads.
     */
    public static final LogUtil getFtLog(){
        return FtLog;
    }
}

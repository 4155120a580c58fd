/*
 * Callback of getLockInfo: protocol type, manufacturer, model number and the needSettingTime flag.
 */
package com.brarolia.library.middle;

public interface LockInfoCallback {
    void onResult(int code, String msg, int protocolType, String manufacturer, String modelNumber, int needSettingTime);
}

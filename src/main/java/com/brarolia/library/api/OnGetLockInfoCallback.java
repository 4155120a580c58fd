/*
 * Receives lock details: protocol type, manufacturer, model and a time-setting flag.
 */
package com.brarolia.library.api;

public interface OnGetLockInfoCallback {
    void onGetLockInfoCallback(int code, String msg, int protocolType, String manufacturer, String modelNumber, int needSettingTime);
}

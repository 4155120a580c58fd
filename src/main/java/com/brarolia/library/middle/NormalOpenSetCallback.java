/*
 * Callback of setNormalOpen in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface NormalOpenSetCallback {
    void onResult(int code, String msg);
}

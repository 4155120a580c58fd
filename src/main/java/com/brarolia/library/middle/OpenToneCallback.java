/*
 * Callback of setOpenTone in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface OpenToneCallback {
    void onResult(int code, String msg);
}

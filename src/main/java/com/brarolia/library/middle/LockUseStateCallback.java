/*
 * Callback of setOpenToneLevel in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface LockUseStateCallback {
    void onResult(int code, String msg);
}

/*
 * Callback of both initCard methods in BleService, given a code and message.
 */
package com.brarolia.library.middle;

public interface OpenLockCallback {
    void onResult(int code, String msg);
}

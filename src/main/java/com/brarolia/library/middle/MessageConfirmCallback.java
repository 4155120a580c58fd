/*
 * Callback of confirmMessage in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface MessageConfirmCallback {
    void onResult(int code, String msg);
}

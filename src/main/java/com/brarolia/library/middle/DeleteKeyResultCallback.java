/*
 * Callback of BleService.deleteKey, given a result code and its message.
 */
package com.brarolia.library.middle;

public interface DeleteKeyResultCallback {
    void onResult(int code, String msg);
}

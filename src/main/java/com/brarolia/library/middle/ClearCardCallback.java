/*
 * Callback for clearCards in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface ClearCardCallback {
    void onResult(int code, String msg);
}

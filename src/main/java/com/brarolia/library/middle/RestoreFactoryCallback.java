/*
 * Callback of restoreFactorySetting in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface RestoreFactoryCallback {
    void onResult(int code, String msg);
}

/*
 * Callback of verifyCardReaderMode in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface RespondEntryCallback {
    void onResult(int code, String msg);
}

/*
 * Shared by verifyTime, updateCardReaderTime and updateTime, which report a code and a message.
 */
package com.brarolia.library.middle;

public interface UpdateTimeCallback {
    void onResult(int code, String msg);
}

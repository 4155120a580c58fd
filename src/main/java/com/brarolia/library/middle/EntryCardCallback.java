/*
 * Callback of enterCardReaderMode, given code, message and a modeKey byte array.
 */
package com.brarolia.library.middle;

public interface EntryCardCallback {
    void onResult(int code, String msg, byte[] modeKey);
}

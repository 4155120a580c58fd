/*
 * Receives the code and message of a card-reader-mode entry.
 */
package com.brarolia.library.api;

public interface OnEntryCardReaderModeCallback {
    void onEntryCardReaderModeCallback(int code, String msg);
}

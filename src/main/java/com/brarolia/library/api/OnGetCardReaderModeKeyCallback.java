/*
 * Receives the code and message of a card-reader mode-key fetch.
 */
package com.brarolia.library.api;

public interface OnGetCardReaderModeKeyCallback {
    void onGetCardReaderModeKeyCallback(int code, String msg);
}

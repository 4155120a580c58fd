/*
 * Receives the code and message of a card-reader public-key fetch.
 */
package com.brarolia.library.api;

public interface OnGetCardReaderPublicKeyCallback {
    void onGetCardReaderPublicKeyCallback(int code, String msg);
}

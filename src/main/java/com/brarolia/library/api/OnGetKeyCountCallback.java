/*
 * Receives the password, card and fingerprint key counts with the code.
 */
package com.brarolia.library.api;

public interface OnGetKeyCountCallback {
    void getKeyCountCallback(int code, String msg, int pwdCount, int cardCount, int fingerprintCount);
}

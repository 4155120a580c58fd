/*
 * Callback of getKeyCount with code, message and password, card and fingerprint counts.
 */
package com.brarolia.library.middle;

public interface KeyCountCallback {
    void onResult(int code, String msg, int pwdCount, int cardCount, int fingerprintCount);
}

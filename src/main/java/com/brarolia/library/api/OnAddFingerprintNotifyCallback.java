/*
 * Receives fingerprint progress: code, message, remaining count and fingerprint id.
 */
package com.brarolia.library.api;

public interface OnAddFingerprintNotifyCallback {
    void onAddFingerprintNotifyCallback(int code, String msg, int remain, int id);
}

/*
 * Receives a fingerprint-mode result along with its passage value.
 */
package com.brarolia.library.middle;

public interface AddFingerprintModeCallback {
    void onResult(int code, String msg, int passage);
}

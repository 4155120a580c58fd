/*
 * Receives a fingerprint-management change result together with a passage value.
 */
package com.brarolia.library.api;

public interface OnChangeAddFingerprintManagementCallback {
    void onChangeAddFingerprintManagementCallback(int code, String msg, int passage);
}

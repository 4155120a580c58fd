/*
 * Receives an add-password result together with the new password's id.
 */
package com.brarolia.library.api;

public interface OnAddLockPasswordCallback {
    void onAddLockPasswordCallback(int code, String msg, int passwordId);
}

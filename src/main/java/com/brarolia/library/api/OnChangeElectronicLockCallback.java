/*
 * Receives the code and message of an electronic-lock change.
 */
package com.brarolia.library.api;

public interface OnChangeElectronicLockCallback {
    void onChangeElectronicLockCallback(int code, String msg);
}

/*
 * Receives a park-lock operation result with its goOn value.
 */
package com.brarolia.library.api;

public interface OnUserOptParkLockCallback {
    void userOptParkLockCallback(int code, String msg, int goOn);
}

/*
 * Receives an unlock result: code, message and a number.
 */
package com.brarolia.library.api;

public interface OnUserUnlockCallback {
    void OnUserUnlockCallback(int code, String msg, int num);
}

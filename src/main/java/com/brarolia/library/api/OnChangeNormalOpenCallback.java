/*
 * Receives the code and message of a normal-open change.
 */
package com.brarolia.library.api;

public interface OnChangeNormalOpenCallback {
    void onChangeNormalOpenCallback(int code, String msg);
}

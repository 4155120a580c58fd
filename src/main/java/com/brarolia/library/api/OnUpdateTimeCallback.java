/*
 * Receives the code and message of a time-update result.
 */
package com.brarolia.library.api;

public interface OnUpdateTimeCallback {
    void onUpdateTimeCallback(int code, String msg);
}

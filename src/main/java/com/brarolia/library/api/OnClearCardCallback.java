/*
 * Receives the code and message of a clear-card result.
 */
package com.brarolia.library.api;

public interface OnClearCardCallback {
    void onClearCardCallback(int code, String msg);
}

/*
 * Receives the code and message of an add-card result.
 */
package com.brarolia.library.api;

public interface OnAddCardCallback {
    void onAddCardCallback(int code, String msg);
}

/*
 * Receives the code and message of a delete-key result.
 */
package com.brarolia.library.api;

public interface OnDeleteKeyCallback {
    void onDeleteKeyCallback(int code, String msg);
}

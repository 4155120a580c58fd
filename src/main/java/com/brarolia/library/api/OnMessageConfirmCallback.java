/*
 * Receives the code and message of a message-confirm result.
 */
package com.brarolia.library.api;

public interface OnMessageConfirmCallback {
    void onMessageConfirmCallback(int code, String msg);
}

/*
 * Receives the code and message of an add-card-mode change.
 */
package com.brarolia.library.api;

public interface OnChangeAddCardModeCallback {
    void onChangeAddCardModeCallback(int code, String msg);
}

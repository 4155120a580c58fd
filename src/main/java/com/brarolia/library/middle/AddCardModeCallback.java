/*
 * Receives the code and message of an add-card-mode change.
 */
package com.brarolia.library.middle;

public interface AddCardModeCallback {
    void onResult(int code, String msg);
}

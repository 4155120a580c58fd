/*
 * Receives the code and message of a card addition.
 */
package com.brarolia.library.middle;

public interface AddCardCallback {
    void onResult(int code, String msg);
}

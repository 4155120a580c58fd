/*
 * Receives the code and message of a card-initialisation result.
 */
package com.brarolia.library.api;

public interface OnInitCardCallback {
    void onInitCardCallback(int code, String msg);
}

/*
 * One-method callback that reports a result code and a message.
 */
package com.brarolia.library.middle;

public interface SearchStateCallback {
    void onResult(int code, String msg);
}

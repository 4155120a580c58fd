/*
 * One-method callback that takes a result code and its message text.
 */
package com.brarolia.library.middle;

public interface ResetCallback {
    void onResult(int code, String msg);
}

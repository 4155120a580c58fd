/*
 * One-method callback that reports a result code with its message.
 */
package com.brarolia.library.middle;

public interface LocationCodeCallback {
    void onResult(int code, String msg);
}

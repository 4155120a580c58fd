/*
 * One-method callback that receives a result code and its message.
 */
package com.brarolia.library.middle;

public interface NormalOpenCallback {
    void onResult(int code, String msg);
}

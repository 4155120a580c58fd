/*
 * One-method callback that takes a result code and a message.
 */
package com.brarolia.library.middle;

public interface EnableGatewayCallback {
    void onResult(int code, String msg);
}

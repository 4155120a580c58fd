/*
 * Receives either the server's code and message or the thrown error.
 */
package com.brarolia.library.api;

public interface OnSyncUserKeysCallback {
    void syncResponse(int code, String msg);

    void syncFailed(Throwable e);
}

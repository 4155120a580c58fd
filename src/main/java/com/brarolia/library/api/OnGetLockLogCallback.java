/*
 * Receives one LockLog entry together with a code and a message.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.LockLog;

public interface OnGetLockLogCallback {
    void onGetLockLogCallback(int code, String msg, LockLog lockLog);
}

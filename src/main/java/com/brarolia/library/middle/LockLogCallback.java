/*
 * Callback of getLockLog with code, message and one LockLog record.
 */
package com.brarolia.library.middle;

import com.brarolia.library.module.LockLog;

public interface LockLogCallback {
    void onResult(int code, String msg, LockLog lockLog);
}

/*
 * Receives the code and message of an anti-lock-alarm change.
 */
package com.brarolia.library.middle;

public interface AntiLockAlarmCallback {
    void onResult(int code, String msg);
}

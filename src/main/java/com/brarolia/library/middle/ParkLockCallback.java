/*
 * Callback of operateParkLock, where goOn carries the open command's num value.
 */
package com.brarolia.library.middle;

public interface ParkLockCallback {
    void onResult(int code, String msg, int goOn);
}

/*
 * Callback of confirmUnlock, where num receives the battery reading.
 */
package com.brarolia.library.middle;

public interface ParkLockResultCallback {
    void onResult(int code, String msg, int num);
}

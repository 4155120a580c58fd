/*
 * Callback with a code, a message and four integer lock state values.
 */
package com.brarolia.library.middle;

public interface InitCardCallback {
    void onResult(int code, String msg, int lockStatus, int lockAlarm, int lockTime, int lockVolume);
}

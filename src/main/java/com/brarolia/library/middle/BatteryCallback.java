/*
 * Receives a result code and message together with a battery value.
 */
package com.brarolia.library.middle;

public interface BatteryCallback {
    void onResult(int code, String msg, int battery);
}

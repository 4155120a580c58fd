/*
 * Callback of setElectronicLock in BleService, given a result code and message.
 */
package com.brarolia.library.middle;

public interface ElectronicReverseLockCallback {
    void onResult(int code, String msg);
}

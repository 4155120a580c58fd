/*
 * Callback passed through addAdmin with code, message, name, id, ikey, model and firmware version.
 */
package com.brarolia.library.middle;

public interface CommonResultCallback {
    void onResult(int code, String msg, String name, String id, byte[] ikey, String model, int bluetoothFirmwareVersion);
}

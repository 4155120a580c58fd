/*
 * Receives the error code when BleService's BLE scan fails; the scanning flag is reset first.
 */
package com.brarolia.library.middle;

public interface ScanFailedCallback {
    void onScanFailed(int errorCode);
}

/*
 * Receives the integer error code of a failed device scan.
 */
package com.brarolia.library.api;

public interface OnDeviceScanFailedCallback {
    void deviceScanFailed(int errorCode);
}

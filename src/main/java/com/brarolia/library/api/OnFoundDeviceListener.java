/*
 * Receives each Device found during a scan, one per call.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.Device;

public interface OnFoundDeviceListener {
    void foundDevice(Device device);
}

/*
 * Gets each scan result that BleService.toDevice turns into a Device.
 */
package com.brarolia.library.middle;

import com.brarolia.library.module.Device;

public interface FoundDeviceCallback {
    void onFound(Device device);
}

/*
 * Hears of a dropped GATT link with its Device, status and new state.
 */
package com.brarolia.library.middle;

import com.brarolia.library.module.Device;

public interface DisconnectCallback {
    void onDisconnect(Device device, int status, int newState);
}

/*
 * Receives the lock library's disconnect events and only logs them. It changes nothing in the
 * service.
 */
package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnDisconnectCallback;
import com.brarolia.library.module.Device;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * A lock connection ended (after each unlock the library disconnects itself).
 */
class DisconnectCallback implements OnDisconnectCallback {
    final LekaiUnlockService service;

    DisconnectCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void disconnect(Device device, int status, int newState) {
        // A null device is logged with an empty MAC; status and newState are logged as given.
        Logger.debug("LekaiUnlockService", "disconnect " + (device != null ? device.getLockMac() : "")
                + " status " + status + " newState " + newState);
    }
}

package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnUserUnlockCallback;
import com.brarolia.library.module.Device;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Result of one unlock: code 0 is success. The time is recorded for the lock, so that it is not tried again
 * within the service's interval, and the listener hears of the result.
 */
class UnlockCallback implements OnUserUnlockCallback {
    final LekaiUnlockService service;
    final Device device;

    UnlockCallback(LekaiUnlockService service, Device device) {
        this.service = service;
        this.device = device;
    }

    @Override
    public void OnUserUnlockCallback(int code, String msg, int battery) {
        Logger.debug("LekaiUnlockService", "unlock result " + code + " " + msg + " battery " + battery);
        service.lastUnlockTimes.put(device.getBluetoothDevice().getAddress(), System.currentTimeMillis());
        if (service.unlockStateListener == null) {
            return;
        }
        if (code == 0) {
            service.unlockStateListener.onUnlockSuccess();
        } else {
            service.unlockStateListener.onUnlockFailure();
        }
    }
}

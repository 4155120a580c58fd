package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnBluetoothStateListener;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Bluetooth was switched on or off; when it comes back the scan listener is registered again.
 */
class BluetoothStateCallback implements OnBluetoothStateListener {
    final LekaiUnlockService service;

    BluetoothStateCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void onBluetoothState(int code, String msg) {
        Logger.debug("LekaiUnlockService", "bluetooth state " + code + " " + msg);
        if (code == android.bluetooth.BluetoothAdapter.STATE_ON) {
            service.registerFoundDeviceListener();
        }
    }
}

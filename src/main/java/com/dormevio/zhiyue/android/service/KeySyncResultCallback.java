package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Result of fetching the user's lock keys from the key server. With the keys stored the scan for locks
 * starts (again): the library stops any scan once its Bluetooth service is bound.
 */
class KeySyncResultCallback implements OnSyncUserKeysCallback {
    final LekaiUnlockService service;

    KeySyncResultCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void syncResponse(int code, String msg) {
        Logger.debug("LekaiUnlockService", "syncUserKeys " + code + " " + msg);
        service.registerFoundDeviceListener();
    }

    @Override
    public void syncFailed(Throwable e) {
        Logger.errorWithThrowable("LekaiUnlockService", "syncUserKeys failed ", e);
    }
}

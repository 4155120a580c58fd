package com.dormevio.zhiyue.android.service;

import android.os.Handler;
import android.os.Looper;

import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Result of fetching the user's lock keys from the key server. Once it has answered (on a failure the keys
 * stored before stay) the scan for locks starts (again): the library stops any scan once its Bluetooth
 * service is bound. The answer comes on the HTTP thread; the scan starts on the main thread, so after that stop.
 */
class KeySyncResultCallback implements OnSyncUserKeysCallback, Runnable {
    final LekaiUnlockService service;

    KeySyncResultCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void syncResponse(int code, String msg) {
        Logger.debug("LekaiUnlockService", "syncUserKeys " + code + " " + msg);
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void syncFailed(Throwable e) {
        Logger.errorWithThrowable("LekaiUnlockService", "syncUserKeys failed ", e);
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        service.registerFoundDeviceListener();
    }
}

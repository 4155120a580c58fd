package com.dormevio.zhiyue.android.service;

import com.brarolia.library.middle.ReadyListener;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * The lock library is ready: the service counts as started and fetches the user's keys, so that locks found
 * later can be opened.
 */
class BleInitCallback implements ReadyListener {
    final LekaiUnlockService service;

    BleInitCallback(LekaiUnlockService service) {
        this.service = service;
    }

    @Override
    public void onReady() {
        Logger.debug("LekaiUnlockService", "edenApi ready");
        service.isStarted = true;
        service.syncUserKeys(new KeySyncResultCallback(service));
    }
}

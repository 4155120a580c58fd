package com.dormevio.zhiyue.android.service;

import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * After a key change on a lock (syncRecord and syncInfo as the lock reported them), fetches the user's keys again
 * in the background, so that the local key store follows the server.
 */
class KeySyncTask extends BaseAsyncTask<Void, Void, Void> {
    final LekaiUnlockService service;
    final String syncRecord;
    final String syncInfo;
    private OnSyncUserKeysCallback callback;

    KeySyncTask(LekaiUnlockService service, String syncRecord, String syncInfo) {
        this.service = service;
        this.syncRecord = syncRecord;
        this.syncInfo = syncInfo;
    }

    KeySyncTask setCallback(OnSyncUserKeysCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Logger.debug("LekaiUnlockService", "key sync record " + syncRecord + " info " + syncInfo);
        service.syncUserKeys(callback);
        return null;
    }
}

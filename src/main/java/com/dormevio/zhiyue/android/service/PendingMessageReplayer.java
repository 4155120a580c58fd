package com.dormevio.zhiyue.android.service;

import com.dormevio.zhiyue.android.utils.AppInitManager;

/**
 * When the app has finished starting, hands the Mi push clicks that came in before to the receiver again, then
 * unregisters itself.
 */
class PendingMessageReplayer extends AppInitManager.AppInitListener {
    final MiPushBroadcastReceiver receiver;

    PendingMessageReplayer(MiPushBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void doEnd() {
        AppInitManager.getInstance().removeListener(this);
        if (receiver.bindList == null) {
            return;
        }
        for (MiPushBroadcastReceiver.PendingPushMessage pending : receiver.bindList) {
            receiver.bindList.remove(pending);
            receiver.onNotificationMessageClicked(pending.getContext(), pending.getMiPushMessage());
        }
    }
}

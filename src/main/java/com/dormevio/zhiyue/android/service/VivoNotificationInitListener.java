package com.dormevio.zhiyue.android.service;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.vivo.push.model.UPSNotificationMessage;

/**
 * When the app has finished starting, hands the vivo push clicks that came in before to the receiver again, then
 * unregisters itself.
 */
class VivoNotificationInitListener extends AppInitManager.AppInitListener {
    final VivoReceiver receiver;
    final Context context;

    VivoNotificationInitListener(VivoReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void doEnd() {
        AppInitManager.getInstance().removeListener(this);
        if (receiver.bindList == null) {
            return;
        }
        for (UPSNotificationMessage msg : receiver.bindList) {
            receiver.bindList.remove(msg);
            receiver.onNotificationMessageClicked(context, msg);
        }
    }
}

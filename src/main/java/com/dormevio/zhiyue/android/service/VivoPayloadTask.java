package com.dormevio.zhiyue.android.service;

import android.os.Message;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * Hands the payload of a clicked vivo push (the push message JSON) to the application's push handler, the same
 * way the Mi receiver does with its own messages.
 */
class VivoPayloadTask implements Runnable {
    final VivoReceiver receiver;
    final String payload;

    VivoPayloadTask(VivoReceiver receiver, String payload) {
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public void run() {
        Logger.debug("VivoReceiver", "payload " + payload);
        if (!StringUtils.hasContent(payload)) {
            return;
        }
        ZhiyueApplication.MiPushHandler handler = ZhiyueApplication.getInstance().getMiPushHandler();
        if (handler != null) {
            Message m = Message.obtain();
            m.obj = payload;
            handler.sendMessage(m);
        }
    }
}

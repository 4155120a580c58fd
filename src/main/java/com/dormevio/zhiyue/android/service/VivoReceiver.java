/*
 * Handles vivo push notification clicks. The payload parameter is posted as a VivoPayloadTask to
 * the application's TaskRunner. Clicks that arrive while the application's atomicCount is below 1
 * are instead stored in bindList, and a VivoNotificationInitListener is registered with
 * AppInitManager. Registration ids are only logged.
 */
package com.dormevio.zhiyue.android.service;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.concurrent.CopyOnWriteArrayList;

public class VivoReceiver extends OpenClientPushMessageReceiver {

    /**
     * Clicks waiting for atomicCount to reach 1; the list is created on the first deferred click.
     */
    CopyOnWriteArrayList<UPSNotificationMessage> bindList;
    /**
     * Created once per receiver instance with the Context of the first deferred click, then reused
     * for later ones.
     */
    AppInitManager.AppInitListener bindAppInitImp;

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        try {
            String customContentString = msg.getSkipContent();//获取自定义参数
            String customContent = "通知点击 msgId " + msg.getMsgId() + " ;customContent=" + customContentString;
            Logger.debug("VivoReceiver", "notifyString  " + customContent);
            // Reads "payload" from msg.getParams(). A null params map throws here and is caught
            // below, so the click is only logged as an error.
            Logger.debug("VivoReceiver", "onNotificationMessageClicked  " + msg.getContent()+"--"+msg.getParams().get("payload"));
            if (ZhiyueApplication.getInstance().atomicCount.get() < 1) {
                Logger.debug("VivoReceiver", "onNotificationMessageClicked atomicCount < 1 ");
                if (bindList == null) {
                    bindList = new CopyOnWriteArrayList<>();
                }
                if (bindAppInitImp == null) {
                    bindAppInitImp = new VivoNotificationInitListener(this, context);
                }
                AppInitManager.getInstance().addListener(bindAppInitImp);
                bindList.add(msg);
                return;
            } else {
                handlePayload(msg.getParams().get("payload"));
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure, including a missing params map, from escaping
            // this callback.
            Logger.errorWithThrowable("VivoReceiver", "onNotificationMessageClicked error ", e);
        }
    }


    private void handlePayload(String payload) {
        // Handling runs on the application's TaskRunner rather than inside the receiver callback;
        // a click without a "payload" key posts a task carrying null.
        getNotificationHandler().post(new VivoPayloadTask(this, payload), true);
    }


    TaskRunner getNotificationHandler() {
        return ZhiyueApplication.getInstance().getTaskRunner();
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        Logger.debug("VivoReceiver", "onReceiveRegId s " + s);
    }
}

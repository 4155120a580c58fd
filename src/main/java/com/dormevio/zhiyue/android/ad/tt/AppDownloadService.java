/*
 * Receives download notification actions as started-service intents and applies them to the ad
 * SDK's global app download controller and to the system notification tray. onStartCommand hands
 * each intent to handleIntent, which reads an action code, a download id and a status. It stops
 * early when the intent, the SDK manager or the controller is missing; the manager stays null
 * until TtAdHelper has initialised the SDK. Binding is refused, so the service can only be used
 * through startService.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadController;

public class AppDownloadService extends Service {
    public AppDownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Applies a download notification action through the SDK's global download controller.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (TtAdHelper.getAdManager() == null) {
            return;
        }
        // A missing "action" extra reads as 0, which only cancels a notification; a missing id
        // becomes -1 and a missing status becomes -1.
        int action = intent.getIntExtra("action", 0);
        long downloadId = intent.getLongExtra("id", -1L);
        int internalStatus = intent.getIntExtra("internalStatusKey", -1);
        TTGlobalAppDownloadController controller = TtAdHelper.getAdManager().getGlobalAppDownloadController(getApplicationContext());
        if (controller == null) {
            return;
        }

        // Codes 1 and 2 only change the status, 3 clears the notification first, and 4 drops the
        // task before clearing it; any other code does nothing.
        switch (action) {
            case 0:
                cancelNotification(downloadId);
                break;
            case 1:
            case 2:
                controller.changeDownloadStatus(internalStatus, downloadId);
                break;
            case 3:
                cancelNotification(downloadId);
                controller.changeDownloadStatus(internalStatus, downloadId);
                break;
            case 4:
                controller.removeDownloadTask(downloadId);
                cancelNotification(downloadId);
                break;
        }
    }

    private void cancelNotification(long downloadId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The notification id is the download id narrowed to int, so only its low 32 bits are
        // used; an id of -1 cancels notification -1.
        manager.cancel((int) downloadId);
    }
}

/*
 * Turns package install and removal broadcasts into DownloadEvents for one listener. The package
 * name is the scheme-specific part of the intent's data URI, e.g. package:com.example.app gives
 * com.example.app; an intent without data or that part is ignored. Install and removal send their
 * codes with progress 100, while a replacement is only logged.
 */
package com.wellatro.adsdk.core.feedad.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.wellatro.adsdk.data.event.DownloadEvent;

public class AppReceiver extends BroadcastReceiver {
    private final String TAG = getClass().getSimpleName();

    private AdDownloadListener adDownloadListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getData() == null ||
                intent.getData().getSchemeSpecificPart() == null) {
            return;
        }

        String packageName = intent.getData().getSchemeSpecificPart();

        if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
            Log.v(TAG, "--------安装成功" + packageName);
            if (adDownloadListener != null) {
                // 102: 安装完成
                adDownloadListener.downloadStatus(new DownloadEvent(packageName, 102, 100));
            }

        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REMOVED)) {
            Log.v(TAG, "--------卸载成功" + packageName);
            if (adDownloadListener != null) {
                // 104: 卸载完成
                adDownloadListener.downloadStatus(new DownloadEvent(packageName, 104, 100));
            }

        }else if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_REPLACED)) {
            Log.v(TAG, "--------替换成功" + packageName);
        }
    }

    /**
     * Holds a single listener; a later call replaces it, and with none set the broadcasts are only
     * logged.
     */
    public void setAdDownloadListener(AdDownloadListener adDownloadListener) {
        this.adDownloadListener = adDownloadListener;
    }

}

/*
 * Receives the result of the background version check that UpdateController.checkUpdate starts
 * when atOnce is false. It records in UserPreferences whether the check must run again. A new
 * version is downloaded without any dialog, and only while Wi-Fi is connected.
 */
package com.dormevio.zhiyue.android.view.update;

import android.app.Activity;

import com.dormevio.zhiyue.android.update.VersionChecker;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

class SilentUpdateCallback implements VersionChecker.VersionCheckListener {
    final UpdateController controller;
    final UserPreferences callback;

    SilentUpdateCallback(UpdateController controller, UserPreferences callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onNewVersion(String force, String downloadUrl, String version, String content) {
        Logger.debug("UpdateController", "get new version "+version
                +", url = " + downloadUrl + ", desc = " + content);

        // Off Wi-Fi, nothing is downloaded and the need-check flag stays as it was, so a later
        // silent check can still run.
        if (controller.application.getSystemManagers().isWifiConnected()) {
            callback.setNeedCheckUpdate(false);
            Activity ctx = controller.activityRef.get();
            // wifiOnly is true here, and any non-empty force value makes the download forced.
            if (ctx != null)
                controller.downloadUpdate(downloadUrl, content, true, StringUtils.hasContent(force), ctx);
        }
    }

    @Override
    public void onNoNewVersion() {
        Logger.debug("UpdateController", "no new version");
        callback.setNeedCheckUpdate(false);
    }

    @Override
    public void onError(Exception e) {
        Logger.debug("UpdateController", "on error");
        // A failed check sets the flag so that the next non-immediate checkUpdate tries again.
        callback.setNeedCheckUpdate(true);
    }
}

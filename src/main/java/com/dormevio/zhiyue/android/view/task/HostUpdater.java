/*
 * Stores server hosts both in user preferences and in static ApiUrls fields, and checks candidate
 * hosts by asking the model for a verify response. startHostLoading runs the fetch on a new thread
 * through HostLoadRunnable, which calls back into the package-private apply and verify methods.
 * Each apply method trims its input, skips blank values, and writes only when the value differs
 * from the stored one.
 */
package com.dormevio.zhiyue.android.view.task;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.HostItem;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

public class HostUpdater {

    final ZhiyueModel zhiyueModel;

    public HostUpdater(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void startHostLoading(Context context) {
        // Keeps the host query and the verify calls made by HostLoadRunnable off the caller's
        // thread.
        new Thread(new HostLoadRunnable(this, context)).start();
    }

    final void applyMainHost(String host, Context context) {
        if (StringUtils.hasContent(host)) {
            host = host.trim();
            // Requires the application context to be a ZhiyueApplication, or the cast throws.
            ZhiyueApplication zhiyueApp = (ZhiyueApplication) context.getApplicationContext();
            UserPreferences userPreferences = zhiyueApp.getUserSettings();

            if (userPreferences == null)
                return;

            // The comparison uses the trimmed value, so a stored host that differs only by
            // surrounding spaces causes no write.
            if (!host.equals(userPreferences.getHost())) {
                userPreferences.setHost(host);
                ApiUrls.host = host;
            }
        }
    }

    final void applyBackupHost(String backupHost, Context context) {
        if (StringUtils.hasContent(backupHost)) {
            backupHost = backupHost.trim();
            ZhiyueApplication zhiyueApp = (ZhiyueApplication) context.getApplicationContext();
            UserPreferences userPreferences = zhiyueApp.getUserSettings();

            if (userPreferences == null)
                return;

            if (!backupHost.equals(userPreferences.getBackupHost())) {
                userPreferences.setBackupHost(backupHost);
                // The backup host goes to appApiHost, not host, so applying a backup here never
                // changes the main API host.
                ApiUrls.appApiHost = backupHost;
            }
        }
    }

    final void applyImageHost(String imageHost, Context context) {
        if (StringUtils.hasContent(imageHost)) {
            imageHost = imageHost.trim();
            ZhiyueApplication zhiyueApp = (ZhiyueApplication) context.getApplicationContext();
            UserPreferences userPreferences = zhiyueApp.getUserSettings();

            if (userPreferences == null)
                return;

            if (!imageHost.equals(userPreferences.getImageHost())) {
                userPreferences.setImageHost(imageHost);
                // The image host is mirrored into qnHost, and the plugin host below into tzHost,
                // each alongside its own preference.
                ApiUrls.qnHost = imageHost;
            }
        }
    }

    final void applyPluginHost(String host, Context context) {
        if (StringUtils.hasContent(host)) {
            host = host.trim();
            ZhiyueApplication zhiyueApp = (ZhiyueApplication) context.getApplicationContext();
            UserPreferences userPreferences = zhiyueApp.getUserSettings();

            if (userPreferences == null)
                return;

            if (!host.equals(userPreferences.getPluginsHost())) {
                userPreferences.setPluginsHost(host);
                ApiUrls.tzHost = host;
            }
        }
    }

    final boolean isHostVerified(HostItem mainHost) {
        boolean verified = false;
        if (mainHost == null) {
            return false;
        }

        // Both the host and its verify value must have content; otherwise no verify call is made
        // and the result is false.
        if (StringUtils.hasContent(mainHost.getHost()) && StringUtils.hasContent(mainHost.getVerify())) {
            try {
                // The fetched response is trimmed and must equal getResult exactly; any exception,
                // including a null response failing at trim, counts as unverified.
                String jsonStr = zhiyueModel.getHostVerify(mainHost.getVerify()).trim();
                if (StringUtils.equals(jsonStr, mainHost.getResult())) {
                    verified = true;
                }

            } catch (Exception e) {
                verified = false;
            }
        }
        return verified;
    }
}

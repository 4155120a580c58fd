/*
 * Runs on its own thread to fetch the host list for the app's query key and applies each host
 * through HostUpdater. The main host is used when it passes verification; otherwise a verified
 * backup becomes the main host. The backup host is also stored without verification. The image
 * host is applied only when verified, and the plugin host whenever a plugin entry is present.
 */
package com.dormevio.zhiyue.android.view.task;

import android.content.Context;

import com.dormevio.zhiyue.android.AppState;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.HostApi;
import com.dormevio.zhiyue.android.api.model.meta.HostItem;
import com.dormevio.zhiyue.android.api.model.meta.HostQueryResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

class HostLoadRunnable implements Runnable {
    final Context context;
    final HostUpdater owner;

    HostLoadRunnable(HostUpdater owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        Logger.logInfoSafe("HostLoaderTask", "loadPing run");
        AppState appState = ZhiyueApplication.getInstance().getAppState();
        // Without app state, or without a non-empty query key, nothing is fetched and every
        // current host is kept.
        if (appState == null)
            return;

        String key = appState.getHostQueryKey();
        if (!StringUtils.hasContent(key))
            return;

        HostQueryResult result = HostApi.queryHosts(key);
        // A null result also leaves all hosts unchanged.
        if (result != null) {
            HostItem b = result.getBackup();
            if (owner.isHostVerified(result.getMain())) {
                // 验证了，set main
                owner.applyMainHost(result.getMain().getHost(), context);
            } else if (owner.isHostVerified(b)) {
                // 没验证，用b
                owner.applyMainHost(b.getHost(), context);
            }

            if (b != null && StringUtils.hasContent(b.getHost())) {
                // Stored whenever it has content, even when it failed verification above.
                owner.applyBackupHost(b.getHost(), context);
            }

            if (owner.isHostVerified(result.getImage())) {
                owner.applyImageHost(result.getImage().getHost(), context);
            }

            if (result.getPlugins() != null) {
                owner.applyPluginHost(result.getPlugins().getHost(), context);
            }
        }
    }
}

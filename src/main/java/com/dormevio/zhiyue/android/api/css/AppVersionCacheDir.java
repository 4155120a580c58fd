/*
 * Gives AppVersionStorage its root: an app_version folder under the cache directory of the
 * SystemManagers handed in, created on demand each time it is asked for, with getMaxItems
 * reporting 1.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class AppVersionCacheDir implements RootDirProvider {
    final AppVersionProvider owner;
    final SystemManagers systemManagers;

    AppVersionCacheDir(AppVersionProvider appVersionProvider, SystemManagers systemManagers) {
        this.owner = appVersionProvider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() {
        File root = new File(systemManagers.getAppCacheDirectory(), "app_version");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    @Override
    public int getMaxItems() {
        return 1;
    }
}

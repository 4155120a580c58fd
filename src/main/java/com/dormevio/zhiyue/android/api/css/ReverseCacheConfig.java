/*
 * Provides a RootDirProvider for ReverseProvider's storage: a "reverse" folder under the app cache
 * directory, created on demand, with a limit of 5 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class ReverseCacheConfig implements RootDirProvider {

    final ReverseProvider provider;
    final SystemManagers systemManagers;

    ReverseCacheConfig(ReverseProvider provider, SystemManagers systemManagers) {
        this.provider = provider;
        this.systemManagers = systemManagers;
    }

    @Override
    public File getRootDir() {
        final File dir = new File(systemManagers.getAppCacheDirectory(), "reverse");
        // Checked on every call, so a cleared cache folder is recreated on the next use.
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    @Override
    public int getMaxItems() {
        return 5;
    }

}

/*
 * Supplies the on-disk root for the store that BuildParamProvider builds: a folder named
 * app_digest under the app cache directory, found through the application-wide SystemManagers
 * rather than one passed in, with getMaxItems reporting 1.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class AppDigestCacheDir implements RootDirProvider {
    final BuildParamProvider owner;

    AppDigestCacheDir(BuildParamProvider buildParamProvider) {
        this.owner = buildParamProvider;
    }

    @Override
    public File getRootDir() {
        SystemManagers systemManagers = ZhiyueApplication.getInstance().getSystemManagers();
        File root = new File(systemManagers.getAppCacheDirectory(), "app_digest");
        // The folder is created on demand each time the root is asked for, not once at
        // construction.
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

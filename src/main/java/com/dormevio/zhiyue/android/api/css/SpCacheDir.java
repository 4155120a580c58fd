/*
 * Supplies the sp cache's storage settings: an "sp" folder under the app cache directory, capped
 * at 30 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class SpCacheDir
    implements RootDirProvider
{
    final SpProvider owner;
    final SystemManagers systemManagers;

    SpCacheDir(SpProvider spProvider, SystemManagers systemManagers)
    {
        owner = spProvider;
        this.systemManagers = systemManagers;
    }

    @Override
    public int getMaxItems()
    {
        return 30;
    }

    @Override
    public File getRootDir()
    {
        // The folder is created lazily here when missing, so SpCache needs no separate setup step.
        File file = new File(systemManagers.getAppCacheDirectory(), "sp");
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}

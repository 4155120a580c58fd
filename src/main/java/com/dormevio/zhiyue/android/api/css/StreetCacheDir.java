/*
 * Supplies the street cache's storage settings: a "street" folder under the app cache directory,
 * capped at 30 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class StreetCacheDir
    implements RootDirProvider
{
    final StreetProvider owner;
    final SystemManagers systemManagers;

    StreetCacheDir(StreetProvider streetProvider, SystemManagers systemManagers)
    {
        owner = streetProvider;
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
        // Made on demand, so each call returns a path whose folder is created if it was missing.
        File file = new File(systemManagers.getAppCacheDirectory(), "street");
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}

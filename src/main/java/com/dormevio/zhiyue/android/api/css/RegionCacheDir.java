/*
 * Tells the region cache where to store and how much: a "region" folder under the app cache
 * directory, holding up to 3 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class RegionCacheDir
    implements RootDirProvider
{
    final RegionProvider owner;
    final SystemManagers systemManagers;

    RegionCacheDir(RegionProvider regionProvider, SystemManagers systemManagers)
    {
        owner = regionProvider;
        this.systemManagers = systemManagers;
    }

    @Override
    public int getMaxItems()
    {
        return 3;
    }

    @Override
    public File getRootDir()
    {
        // Calls mkdirs whenever the folder is missing, so callers get a usable path even on first
        // use.
        File file = new File(systemManagers.getAppCacheDirectory(), "region");
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}

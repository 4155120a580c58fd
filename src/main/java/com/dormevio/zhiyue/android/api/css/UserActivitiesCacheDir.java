/*
 * Supplies the user-activities cache's storage settings: a "useractivities" folder under the app
 * cache directory holding up to 5 items.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class UserActivitiesCacheDir
    implements RootDirProvider
{
    final UserActivitiesProvider owner;
    final SystemManagers systemManagers;

    UserActivitiesCacheDir(UserActivitiesProvider useractivitiesprovider, SystemManagers systemManagers)
    {
        owner = useractivitiesprovider;
        this.systemManagers = systemManagers;
    }

    @Override
    public int getMaxItems()
    {
        return 5;
    }

    @Override
    public File getRootDir()
    {
        // Made on demand when missing, so callers get a usable folder path on first use.
        File file = new File(systemManagers.getAppCacheDirectory(), "useractivities");
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}

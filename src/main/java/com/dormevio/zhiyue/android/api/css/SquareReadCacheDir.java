/*
 * Gives the square-read cache its storage settings: a "squaread" folder under the app cache
 * directory holding at most 1 item.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.File;

class SquareReadCacheDir
    implements RootDirProvider
{
    final SquareReadProvider owner;
    final SystemManagers systemManagers;

    SquareReadCacheDir(SquareReadProvider squarereadprovider, SystemManagers systemManagers)
    {
        owner = squarereadprovider;
        this.systemManagers = systemManagers;
    }

    @Override
    public int getMaxItems()
    {
        return 1;
    }

    @Override
    public File getRootDir()
    {
        // Creates the folder if missing so the cache can write on first use.
        File file = new File(systemManagers.getAppCacheDirectory(), "squaread");
        if(!file.exists())
            file.mkdirs();
        return file;
    }
}

/*
 * Holds the api client and builds a UserActivitiesCacheStore rooted at UserActivitiesCacheDir.
 * Both are set once in the constructor, and the class has no methods, so other code in the package
 * reaches only the package-visible apiClient.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.UserActivitiesCacheStore;
import com.dormevio.zhiyue.android.device.SystemManagers;

public class UserActivitiesProvider
{

    ZhiyueApiClient apiClient;
    private UserActivitiesCacheStore cacheStore;
    private SystemManagers systemManagers;

    public UserActivitiesProvider(SystemManagers systemManagers, ZhiyueApiClient zhiyueapiclient)
    {
        this.systemManagers = systemManagers;
        apiClient = zhiyueapiclient;
        cacheStore = new UserActivitiesCacheStore(new UserActivitiesCacheDir(this, systemManagers));
    }
}

/*
 * Entry point for loading the app version. It owns the AppVersionStorage rooted at
 * AppVersionCacheDir, together with the API client. Each getAppVersion call builds a fresh
 * AppVersionLoader, which reaches those package-private fields through its owner reference. The
 * policy passed in picks between cache and network as CachedLoader.load defines.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.AppVersionStorage;
import com.dormevio.zhiyue.android.api.model.meta.AppVersion;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

public class AppVersionProvider {
    final AppVersionStorage appVersionStore;
    ZhiyueApiClient apiClient;
    private final SystemManagers systemManagers;

    public AppVersionProvider(SystemManagers systemManagers, ZhiyueApiClient apiClient) {
        this.systemManagers = systemManagers;
        this.apiClient = apiClient;
        appVersionStore = new AppVersionStorage(new AppVersionCacheDir(this, systemManagers));
    }

    public AppVersion getAppVersion(CachedLoader.LoadPolicy policy) throws ApiException, HttpException, ApiResponseException, IOException {
        Logger.debug("AppVersionProvider", "getAppShareText " + policy);
        // A new loader per call keeps no state between loads; all persistence lives in
        // appVersionStore.
        AppVersionLoader loader = new AppVersionLoader(this, systemManagers);
        return loader.load(policy);
    }
}

/*
 * Entry point for street meta. getStreet records the policy in the optional LoadOptions and runs a
 * new StreetMetaTask, which calls back through the package-visible apiClient. getStreet does not
 * touch the StreetCacheStore built in the constructor.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.StreetCacheStore;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

public class StreetProvider
{
    ZhiyueApiClient apiClient;

    private final StreetCacheStore cacheStore;
    private final SystemManagers systemManagers;

    public StreetProvider(SystemManagers systemManagers, ZhiyueApiClient zhiyueapiclient)
    {
        this.systemManagers = systemManagers;
        apiClient = zhiyueapiclient;
        cacheStore = new StreetCacheStore(new StreetCacheDir(this, systemManagers));
    }

    /**
     * The string arguments go to StreetMetaTask as type, offset, region id and region code, and
     * flag becomes show-all. The cast assumes load returns a StreetMeta or null.
     */
    public StreetMeta getStreet(String s, String s1, String s2, String s3, CachedLoader.LoadPolicy loadpolicy, CachedLoader.LoadOptions loadoptions, boolean flag)
        throws ApiException, HttpException, ApiResponseException, IOException
    {
        Logger.debug("StreetProvider", (new StringBuilder()).append("getAppStreet ").append(loadpolicy).toString());
        if(loadoptions != null)
            loadoptions.setPolicy(loadpolicy);
        return (StreetMeta)(new StreetMetaTask(this, systemManagers, loadoptions, s, s1, s2, s3, flag)).load(loadpolicy);
    }
}

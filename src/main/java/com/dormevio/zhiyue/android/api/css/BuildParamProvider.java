/*
 * Holds one BuildParamStorage, rooted at AppDigestCacheDir and configured with the user
 * preferences, and shares it and the API client with the loaders it creates. Callers either save
 * already parsed objects, which are turned to JSON and stored under an id, or ask for a BuildParam
 * or AppResourceBvo with a LoadPolicy. In the second case a fresh loader per call chooses between
 * stored JSON and a network fetch. Both loader types write back through saveBuildParamJson and
 * saveAppResourceJson, so saved and fetched records share keys.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.api.storage.file.BuildParamStorage;
import com.dormevio.zhiyue.android.api.model.meta.AppResourceBvo;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;

import java.io.IOException;

import org.apache.http.HttpException;

public class BuildParamProvider {
    private final String TAG = "BuildParamProvider";
    ZhiyueApiClient apiClient;
    final BuildParamStorage buildParamStore;
    protected final SystemManagers systemManagers;

    public BuildParamProvider(SystemManagers systemManagers, UserPreferences options, ZhiyueApiClient apiClient) {
        this.systemManagers = systemManagers;
        this.apiClient = apiClient;
        this.buildParamStore = new BuildParamStorage(new AppDigestCacheDir(this), options);
    }

    /**
     * Null is ignored; otherwise the object's id becomes the key, e.g. id 42 is stored under "42",
     * which is what getBuildParam with appId "42" later reads.
     */
    public void saveBuildParam(BuildParam buildParam) throws ApiFormatException {
        if (buildParam != null) {
            String digestJson = JsonWriter.toJson(buildParam);
            Logger.debug("BuildParamProvider", digestJson);
            saveBuildParamJson("" + buildParam.getId(), digestJson);
        }
    }

    public void saveBuildParamJson(String appId, String digestJson) {
        this.buildParamStore.storeBuildParam(appId, digestJson);
    }

    /**
     * A null resource is skipped; a JsonWriter failure propagates as ApiFormatException and
     * nothing is written.
     */
    public void saveAppResource(String cacheModule, AppResourceBvo appResource) throws ApiFormatException {
        if (appResource != null) {
            saveAppResourceJson(cacheModule, JsonWriter.toJson(appResource));
        }
    }

    public void saveAppResourceJson(String cacheModule, String json) {
        this.buildParamStore.storeAppRes(cacheModule, json);
    }

    /**
     * LOCAL and MEMORY only return what saveAppResource or an earlier remote load stored for
     * resourceId, or null when nothing is there.
     */
    public AppResourceBvo getAppResource(CachedLoader.LoadPolicy policy, String resourceId) throws ApiResponseException, IOException, HttpException, ApiException {
        AppResourceLoader loader = new AppResourceLoader(this, this.systemManagers, resourceId);
        return loader.load(policy);
    }

    public BuildParam getBuildParam(CachedLoader.LoadPolicy policy, String appId) throws ApiException, ApiResponseException, IOException, HttpException {
        BuildParamLoader loader = new BuildParamLoader(this, this.systemManagers, appId);
        return loader.load(policy);
    }
}

/*
 * Plugs app resource data into CachedLoader. The network copy comes from the client's
 * contrib-config call and is parsed by the client's JSON parser. It is stored and read back
 * through the owning BuildParamProvider under resourceId. CachedLoader.load decides which of these
 * hooks run and in what order; this class only supplies them.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppResourceBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class AppResourceLoader extends CachedLoader<AppResourceBvo> {
    final BuildParamProvider owner;
    final String resourceId;

    AppResourceLoader(BuildParamProvider buildParamProvider, SystemManagers systemManagers, String resourceId) {
        super(systemManagers);
        this.owner = buildParamProvider;
        this.resourceId = resourceId;
    }

    @Override
    protected AppResourceBvo parse(String content) throws ApiException {
        return parseAppResource(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        // The request does not depend on resourceId; only the stored copy is keyed by it.
        return this.owner.apiClient.fetchContribConfig();
    }

    protected AppResourceBvo parseAppResource(String content) throws ApiException {
        return this.owner.apiClient.getJsonParser().parseAppResourceBvo(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        // Goes through the owner rather than the store directly, the same path saveAppResource
        // uses, so both writers land under the same key.
        this.owner.saveAppResourceJson(this.resourceId, content);
    }

    @Override
    protected String readFromStore() throws IOException {
        return this.owner.buildParamStore.loadAppRes(this.resourceId);
    }

    /**
     * This key is only what CachedLoader passes to analytics when a store read or write fails.
     */
    @Override
    protected String getStoreKey() {
        return "";
    }
}

/*
 * CachedLoader hooks for a build parameter record keyed by sid. The network copy is the client's
 * user-status response for that sid, parsed to BuildParam by the client's JSON parser. The stored
 * copy is written through BuildParamProvider.saveBuildParamJson and read with loadBuildParam from
 * the shared BuildParamStorage. A record saved by BuildParamProvider.saveBuildParam under the same
 * id is therefore what a LOCAL load returns for that sid.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class BuildParamLoader extends CachedLoader<BuildParam> {
    final BuildParamProvider owner;
    final String sid;

    BuildParamLoader(BuildParamProvider buildParamProvider, SystemManagers systemManagers, String sid) {
        super(systemManagers);
        this.owner = buildParamProvider;
        this.sid = sid;
    }

    @Override
    protected BuildParam parse(String content) throws ApiException {
        return parseBuildParam(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        Logger.debug("BuildParamProvider", "getContentFromInternet");
        return this.owner.apiClient.fetchUserStatus(this.sid);
    }

    protected BuildParam parseBuildParam(String content) throws ApiException {
        Logger.debug("BuildParamProvider", "parseContent");
        return this.owner.apiClient.getJsonParser().parseBuildParam(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        // Logs the whole fetched text at debug level before writing it.
        Logger.debug("BuildParamProvider", "storeContent " + content);
        this.owner.saveBuildParamJson(this.sid, content);
    }

    @Override
    protected String readFromStore() throws IOException {
        Logger.debug("BuildParamProvider", "readContentFromStore");
        // Reads from the same store and key that storeContent writes, so a REMOTE load is visible
        // to a later LOCAL load.
        return this.owner.buildParamStore.loadBuildParam(this.sid);
    }

    @Override
    protected String getStoreKey() {
        return "";
    }
}

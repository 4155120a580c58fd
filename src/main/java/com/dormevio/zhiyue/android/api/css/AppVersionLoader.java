/*
 * Supplies CachedLoader's hooks for the app version record. The record is fetched with the
 * client's platform-info call, parsed to AppVersion by the client's JSON parser, and written to
 * and read from the owner's AppVersionStorage. Each hook logs a debug line under the provider's
 * tag, and storeContent logs the full fetched text.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppVersion;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class AppVersionLoader extends CachedLoader<AppVersion> {
    final AppVersionProvider owner;

    AppVersionLoader(AppVersionProvider appVersionProvider, SystemManagers systemManagers) {
        super(systemManagers);
        this.owner = appVersionProvider;
    }

    @Override
    protected AppVersion parse(String content) throws ApiException {
        return parseContent(content);
    }

    @Override
    protected String fetchFromNetwork() throws HttpException {
        Logger.debug("AppVersionProvider", "getContentFromInternet");
        // The response text is returned raw; CachedLoader checks it for content and calls parse
        // itself.
        return this.owner.apiClient.fetchPlatformInfo();
    }

    protected AppVersion parseContent(String content) throws ApiException {
        Logger.debug("AppVersionProvider", "parseContent");
        return this.owner.apiClient.getJsonParser().parseAppVersion(content);
    }

    @Override
    protected void storeContent(String content) throws IOException {
        Logger.debug("AppVersionProvider", "storeContent " + content);
        this.owner.appVersionStore.saveAppVersion(content);
    }

    @Override
    protected String readFromStore() throws IOException {
        Logger.debug("AppVersionProvider", "readContentFromStore");
        return this.owner.appVersionStore.read();
    }

    @Override
    protected String getStoreKey() {
        // Only used as the label in analytics reports of store read or write failures.
        return "";
    }
}

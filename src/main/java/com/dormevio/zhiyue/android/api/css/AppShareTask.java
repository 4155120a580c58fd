/*
 * Adapts the share settings fetch to CachedLoader: the network text comes from fetchPublishConfig,
 * is parsed into a SocialShare, and the raw text is saved in and read from the provider's share
 * storage.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class AppShareTask extends CachedLoader {
	final AppShareProvider provider;

	AppShareTask(AppShareProvider provider, SystemManagers systemManagers) {
		super(systemManagers);
		this.provider = provider;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchSocialShare(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
        Logger.debug("AppShareAppProvider", "getContentFromInternet");
		// Takes no arguments, so every task instance sends the same request.
		return provider.api.fetchPublishConfig();
	}

    protected SocialShare fetchSocialShare(String content) throws ApiException {
        Logger.debug("AppShareAppProvider", "parseContent");
        return provider.api.getJsonParser().parseSocialShare(content);
    }

	@Override
	protected void storeContent(String content) throws IOException {
        Logger.debug("AppShareAppProvider", "storeContent " + content);
		// Logs the full body at debug level, then writes it whole into the share storage.
		provider.shareCache.saveAppShare(content);
	}

	@Override
	protected String readFromStore() throws IOException {
        Logger.debug("AppShareAppProvider", "readContentFromStore");
		// Reads the single share entry; there is no per-user or per-request address.
		return provider.shareCache.read();
	}

	@Override
	protected String getStoreKey() {
		return "";
	}
}

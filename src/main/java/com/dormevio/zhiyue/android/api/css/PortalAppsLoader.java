/*
 * Loads the portal's app listing for one category and offset by overriding CachedLoader's hooks.
 * The API client fetches the JSON, and its JSON parser builds PortalApps. The raw text is written
 * to and read from the provider's portal cache, the same cache that holds bookmarks. offset and
 * category affect only the request and are not passed to the cache.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.app.PortalApps;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class PortalAppsLoader extends CachedLoader {

	final PortalAppsProvider owner;
	final String offset;
	/**
	 * Sent with offset in the request but not used in the cache calls.
	 */
	final String category;

	PortalAppsLoader(PortalAppsProvider owner, SystemManagers managers, String offset, String category) {
		super(managers);
		this.owner = owner;
		this.offset = offset;
		this.category = category;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parsePortalApps(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		Logger.debug("AppClipProvider", "getContentFromInternet");
		// Fetches with offset and category, and the reply is handed on unchanged as text.
		return owner.apiClient.fetchContribInfo(offset, category);
	}

	protected PortalApps parsePortalApps(String content) throws ApiException {
		
		Logger.debug("AppClipProvider", "parseContent");
		return owner.apiClient.getJsonParser().parsePortalApps(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {

		// The whole response body is written to the debug log before it is saved.
		Logger.debug("AppClipProvider", "storeContent " + content);
		owner.portalCache.savePortalApps(content);
	}

	@Override
	protected String readFromStore() throws IOException {

		Logger.debug("AppClipProvider", "readContentFromStore");
		// Reads through read() while the store side uses savePortalApps, and neither call takes
		// offset or category.
		return owner.portalCache.read();
	}

	@Override
	protected String getStoreKey() {
		return "";
	}

}

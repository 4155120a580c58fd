/*
 * Loads the user's bookmarked apps for PortalAppsProvider by overriding CachedLoader's hooks.
 * Stored JSON is read from and written to the provider's shared portal cache. The API client's
 * JSON parser turns that text into BookmarkApps. PortalAppsProvider.saveBookmarkApps writes
 * through the same portalCache method as storeContent, so bookmarks saved directly by the provider
 * are what readFromStore returns through getBookmarkApps.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.meta.app.BookmarkApps;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Bookmarks come from portalCache, which is filled by storeContent or by
 * PortalAppsProvider.saveBookmarkApps.
 */
class BookmarkAppsLoader extends CachedLoader {

	/**
	 * Supplies both the API client used for parsing and the portal cache used for storage.
	 */
	final PortalAppsProvider owner;

	BookmarkAppsLoader(PortalAppsProvider owner, SystemManagers managers) {
		super(managers);
		this.owner = owner;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseBookmarkApps(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		return "";
	}

	protected BookmarkApps parseBookmarkApps(String content) throws ApiException {
		
		Logger.debug("AppClipProvider", "parseContent");
		// Logs under the same tag as PortalAppsLoader and PortalAppsProvider, so the portal
		// loaders' output appears together.
		return owner.apiClient.getJsonParser().parseBookmarkApps(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {

		Logger.debug("AppClipProvider", "storeContent " + content);
		// Same store that PortalAppsProvider.saveBookmarkApps writes.
		owner.portalCache.saveBookmarkApps(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		Logger.debug("AppClipProvider", "readContentFromStore");
		// Returns whatever portalCache holds for bookmarks, whichever path wrote it.
		return owner.portalCache.getBookmarkApps();
	}

	@Override
	protected String getStoreKey() {
		return "";
	}

}

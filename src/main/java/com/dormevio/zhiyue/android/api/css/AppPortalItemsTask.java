/*
 * Defines one portal feed load for CachedLoader: fetchFromNetwork sends offset, withChildren,
 * fetchRecommendIfPossible, cityId and scene to fetchSettings, parse turns the raw JSON into a
 * MixFeedBvo, and storeContent and readFromStore use the provider's single portal cache.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.IOException;

import org.apache.http.HttpException;

class AppPortalItemsTask extends CachedLoader {
	final AppPortalItemsProvider provider;
	final String offset;
	final boolean withChildren;
	final boolean fetchRecommendIfPossible;

	final String cityId;
	final String scene;

	AppPortalItemsTask(AppPortalItemsProvider provider,
			SystemManagers systemManagers, String offset,
			boolean withChildren, boolean fetchRecommendIfPossible,
			String cityId, String scene) {
		super(systemManagers);
		this.provider = provider;
		this.offset = offset;
		this.withChildren = withChildren;
		this.fetchRecommendIfPossible = fetchRecommendIfPossible;

		this.cityId = cityId;
		this.scene = scene;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return fetchMixFeed(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		Logger.debug("AppPortalItemsNewProvider", "getContentFromInternet");
		// All five request values come from the constructor, so one task instance stands for one
		// request.
		return provider.api.fetchSettings(offset, withChildren,
				fetchRecommendIfPossible, cityId, scene);
	}

	protected MixFeedBvo fetchMixFeed(String content) throws ApiException {
		Logger.debug("AppPortalItemsNewProvider", "parseContent");
		return provider.api.getJsonParser().parseMixFeedBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Logs the whole response body at debug level before writing it.
		Logger.debug("AppPortalItemsNewProvider", "storeContent " + content);
		provider.portalCache.saveAppPortalItems(content);
	}

	@Override
	protected String readFromStore() throws IOException {
		Logger.debug("AppPortalItemsNewProvider", "readContentFromStore");
		// The portal cache has one entry with no arguments, so what is read does not depend on
		// offset, cityId or scene.
		return provider.portalCache.loadAppPortalItems();
	}

	@Override
	protected String getStoreKey() {
		// Fixed key, the same for every offset, city or scene.
		return "app-portal-items";
	}
}

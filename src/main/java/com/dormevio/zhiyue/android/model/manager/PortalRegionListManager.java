/*
 * Loads region lists from ZhiyueApiClient for an app, device and location, and holds one list at a
 * time. loadNew keeps the first page. loadMore extends a list the caller passes in, using its long
 * cursor, and makes it the held one. search asks for the regions of a city code and leaves the
 * held list alone.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

import org.apache.http.HttpException;

/**
 * The regions (cities) of the portal near the user, and the search among them.
 */
public class PortalRegionListManager {

	final ZhiyueApiClient zhiyueApi;
	PortalRegions items;

	public PortalRegionListManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear() {
		items = null;
	}

	public PortalRegions getItems() {
		return items;
	}

	public PortalRegions loadNew(String appId, String deviceId, String lbs, String pageSize) throws HttpException, ApiException {
		// A null answer keeps the old list; only clear sets it back to null.
		PortalRegions regions = zhiyueApi.queryPortalRegions(appId, deviceId, lbs, "0", pageSize);
		if (regions != null) {
			items = regions;
		}
		return regions;
	}

	/**
	 * Appends the next page to regions, which is then held; returns the number added.
	 */
	public int loadMore(String appId, String deviceId, String lbs, PortalRegions regions, String pageSize)
			throws HttpException, ApiException {
		PortalRegions more = zhiyueApi.queryPortalRegions(appId, deviceId, lbs, String.valueOf(regions.getLongNext()), pageSize);
		// regions becomes the held list before the answer is checked, so a call that returns 0
		// still replaces it.
		items = regions;
		if (more == null || more.getItems() == null) {
			return 0;
		}
		regions.getItems().addAll(more.getItems());
		regions.setLongNext(more.getLongNext());
		return more.getItems().size();
	}

	public PortalRegions search(String cityCode, String appId, String deviceId, String lbs, String pageSize)
			throws HttpException, ApiException {
		// search always asks for the first page, and the client takes the city code before
		// pageSize and lbs.
		return zhiyueApi.queryPortalRegionsByCode(appId, deviceId, cityCode, pageSize, lbs, "0");
	}
}

package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.StreetProvider;
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The street (shop products) lists by type, the first page cached on the device.
 */
public class StreetManager {

	final StreetProvider streetProvider;
	final Map<String, StreetMeta> streets = new HashMap<String, StreetMeta>();

	public StreetManager(StreetProvider streetProvider) {
		this.streetProvider = streetProvider;
	}

	public void clear(String type) {
		streets.remove(type);
	}

	public StreetMeta getItems(String type) {
		return streets.get(type);
	}

	/**
	 * The first page: from the device first when useCache is set, else from the server; refresh
	 * is passed on as the show-all flag of the request.
	 */
	public StreetMeta loadNew(String type, String pageSize, String keyword, boolean refresh,
			CachedLoader.LoadOptions options, boolean useCache) throws ApiException, HttpException,
			ApiResponseException, IOException {
		CachedLoader.LoadPolicy policy = useCache ? CachedLoader.LoadPolicy.LOCAL_FIRST : CachedLoader.LoadPolicy.REMOTE_FIRST;
		StreetMeta meta = streetProvider.getStreet(type, "0", pageSize, keyword, policy, options, refresh);
		if (meta != null) {
			streets.put(type, meta);
		}
		return meta;
	}

	/**
	 * Appends the next page to the held list; returns the number of products added.
	 */
	public int loadMore(String type, String pageSize, String keyword, CachedLoader.LoadOptions options,
			boolean useCache) throws ApiException, HttpException, ApiResponseException, IOException {
		StreetMeta meta = streets.get(type);
		if (meta == null) {
			loadNew(type, pageSize, keyword, false, options, useCache);
			return 0;
		}
		StreetMeta more = streetProvider.getStreet(type, meta.getNext(), pageSize, keyword,
				CachedLoader.LoadPolicy.REMOTE_ONLY, options, false);
		if (more == null || more.getProducts() == null) {
			return 0;
		}
		meta.getProducts().addAll(more.getProducts());
		meta.setNext(more.getNext());
		return more.getProducts().size();
	}
}

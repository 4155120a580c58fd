/*
 * Keeps coupon pages in memory for each owner and tag pair, fetching them through the API client.
 * loadNew replaces the held entry with the page from offset "0", loadMore extends it from the held
 * next cursor, and clear drops it so the next load starts over; getItems only reads what is held
 * and never calls the server.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The coupons shown in a clip, by owner and tag.
 */
public class CouponClipManager {

	final ZhiyueApiClient zhiyueApi;
	/**
	 * Keys join ownerId and tag with an underscore, so owner "12" with tag "hot" is held under
	 * "12_hot".
	 */
	final Map<String, CouponClipMetas> clips = new HashMap<String, CouponClipMetas>();

	public CouponClipManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clear(String ownerId, String tag) {
		clips.remove(ownerId + "_" + tag);
	}

	public CouponClipMetas getItems(String ownerId, String tag) {
		return clips.get(ownerId + "_" + tag);
	}

	public CouponClipMetas loadNew(String ownerId, String tag, String ts) throws HttpException, ApiException {
		CouponClipMetas metas = zhiyueApi.getCouponClips(ownerId, "0", tag, ts);
		// A null answer leaves any earlier entry for the pair in place.
		if (metas != null) {
			clips.put(ownerId + "_" + tag, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to the held coupons; returns the number added.
	 */
	public int loadMore(String ownerId, String tag, String ts) throws HttpException, ApiException {
		CouponClipMetas metas = clips.get(ownerId + "_" + tag);
		if (metas == null) {
			// With nothing held, this loads the first page and returns 0, even when that page has
			// items.
			loadNew(ownerId, tag, ts);
			return 0;
		}
		CouponClipMetas more = zhiyueApi.getCouponClips(ownerId, metas.getNext(), tag, ts);
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}
}

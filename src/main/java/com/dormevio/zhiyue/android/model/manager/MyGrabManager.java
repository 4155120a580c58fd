/*
 * Holds two separate sets of grab pages in memory, each keyed by type: the user's own grabs and
 * the grab clips. Both follow one cycle: a New call fetches offset "0" and stores it, a More call
 * extends the held page from its next cursor through the shared append helper, and clear removes
 * the entry. Barrage, winner and subscribe calls go straight to the API client and touch neither
 * map.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.meta.grab.GrabArticleMetas;
import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;

/**
 * The user's grabs (flash sales) and the grab clips, by type.
 */
public class MyGrabManager {

	final ZhiyueApiClient zhiyueApi;
	final Map<String, GrabArticleMetas> myGrabs = new HashMap<String, GrabArticleMetas>();
	/**
	 * Kept apart from myGrabs, so the same type string can map to different data in each.
	 */
	final Map<String, GrabArticleMetas> grabClips = new HashMap<String, GrabArticleMetas>();

	public MyGrabManager(ZhiyueApiClient zhiyueApi) {
		this.zhiyueApi = zhiyueApi;
	}

	public void clearMyGrab(String type) {
		myGrabs.remove(type);
	}

	public GrabArticleMetas getMyGrabMetas(String type) {
		return myGrabs.get(type);
	}

	public GrabArticleMetas loadMyGrabNew(String type, String pageSize) throws HttpException, ApiException {
		GrabArticleMetas metas = zhiyueApi.getMyGrabs(type, "0", pageSize);
		if (metas != null) {
			myGrabs.put(type, metas);
		}
		return metas;
	}

	/**
	 * Appends the next page to the held grabs; returns the number added.
	 */
	public int loadMyGrabMore(String type, String pageSize) throws HttpException, ApiException {
		GrabArticleMetas metas = myGrabs.get(type);
		if (metas == null) {
			// With nothing held, this loads the first page and returns 0, even when that page has
			// items.
			loadMyGrabNew(type, pageSize);
			return 0;
		}
		GrabArticleMetas more = zhiyueApi.getMyGrabs(type, metas.getNext(), pageSize);
		return append(metas, more);
	}

	public void clearGrabClip(String type) {
		grabClips.remove(type);
	}

	public GrabArticleMetas getGrabClipMetas(String type) {
		return grabClips.get(type);
	}

	public GrabArticleMetas loadGrabClipNew(String type) throws HttpException, ApiException {
		// Grab clips are fetched without a page size, unlike the user's own grabs.
		GrabArticleMetas metas = zhiyueApi.getGrabClip(type, "0");
		if (metas != null) {
			grabClips.put(type, metas);
		}
		return metas;
	}

	public int loadGrabClipMore(String type) throws HttpException, ApiException {
		GrabArticleMetas metas = grabClips.get(type);
		if (metas == null) {
			loadGrabClipNew(type);
			return 0;
		}
		GrabArticleMetas more = zhiyueApi.getGrabClip(type, metas.getNext());
		return append(metas, more);
	}

	public GrabBarrageMeta getGrabBarrageData(String grabId) throws HttpException, ApiException {
		return zhiyueApi.getGrabBarrageData(grabId);
	}

	public GrabWinnerMetas getGrabWinners(String grabId) throws HttpException, ApiException {
		return zhiyueApi.getGrabWinners(grabId);
	}

	public VoActionResult grabSubscribe(String productId) throws HttpException, ApiException {
		return zhiyueApi.grabSubscribe(productId);
	}

	/**
	 * Adds the items of more onto metas and moves the cursor of metas to the one in more; a null
	 * page or one without items returns 0 and leaves the cursor unchanged. metas and its item list
	 * must not be null.
	 */
	static int append(GrabArticleMetas metas, GrabArticleMetas more) {
		if (more == null || more.getItems() == null) {
			return 0;
		}
		metas.getItems().addAll(more.getItems());
		metas.setNext(more.getNext());
		return more.getItems().size();
	}
}

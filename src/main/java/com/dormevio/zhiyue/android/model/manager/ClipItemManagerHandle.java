/*
 * Declares what a handle on a clip feed must offer: read access to the clip id, the Clip and the
 * held CardLink, plus three loading calls that each return a CardLink and may fail with API,
 * response, network, I/O or clip-fetch errors. The behaviour lives in implementing classes;
 * nothing here caches or merges.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.model.exception.GetClipFailedException;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.clip.Clip;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * One clip's feed, loaded page by page into a CardLink.
 */
public interface ClipItemManagerHandle {

	String getClipId();

	Clip getClip();

	CardLink getCardLink();

	/**
	 * getNew and getNewRemote take the same parameter list, including subject, which getMore does
	 * not take; each also receives an AbstractClipItemManager filer.
	 */
	CardLink getNew(String subject, int scene, LoadOptions options, String action, String inform,
			AbstractClipItemManager.IClipItemFiler filer) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException;

	CardLink getNewRemote(String subject, int scene, LoadOptions options, String action, String inform,
			AbstractClipItemManager.IClipItemFiler filer) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException;

	CardLink getMore(int scene, LoadOptions options, String action, String inform,
			AbstractClipItemManager.IClipItemFiler filter) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException;

	void removeStoredClip(String type, String id, String groupId, String text) throws IOException;

	CardLink handleCardLink(CardLink other, boolean refresh);
}

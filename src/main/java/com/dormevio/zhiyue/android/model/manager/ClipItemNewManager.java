/*
 * Loads a clip's mixed feed through getClipMixFeed and turns each page into a new CardLink.
 * getNewImpl requests the first page, without an offset, and also fills headlines, tag infos,
 * subject and pop link. getMoreImpl requests the page after the clip's stored next cursor with
 * REMOTE_ONLY. Both go through reloadClip, which records newer clip times in AppCountsManager,
 * builds the card metas and keeps the next cursor and the server's inform token for the following
 * request.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.exception.GetClipFailedException;
import com.dormevio.zhiyue.android.model.manager.CardMetaBuilder.MixFeedResult;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

import org.apache.http.HttpException;

public class ClipItemNewManager extends AbstractClipItemManager {

	/**
	 * Inform token from the server's last page, sent back only with offset requests; separate from
	 * the inform parameter callers pass.
	 */
	String inform;

	public ClipItemNewManager(ApiClient api, ArticleManager articleManager, UserManager userManager,
			AppCountsManager appCountsManager, CardMetaBuilder cardMetaBuilder, String clipId, boolean full) {
		super(api, articleManager, userManager, appCountsManager, cardMetaBuilder, clipId, full);
	}

	@Override
	protected CardLink getMoreImpl(int scene, LoadOptions options, String action, String inform, IClipItemFiler filter)
			throws GetClipFailedException, HttpException, ApiException, ApiResponseException, IOException {
		CardLink moreCardLink = new CardLink(clipId);
		// Before any clip is loaded, or after the last page ("-1"), an empty link with next "-1"
		// is returned and no request is made.
		String next = clip != null ? clip.getNext() : null;
		if (next == null || next.equals("-1")) {
			moreCardLink.setNext("-1");
			return moreCardLink;
		}
		MixFeedResult result = this.reloadClip(null, scene, next, LoadPolicy.REMOTE_ONLY, options, action, inform, filter);
		moreCardLink.addBeforeHead(result.getCardMetas());
		// reloadClip has already moved the clip's cursor to this page's next value.
		moreCardLink.setNext(clip.getNext());
		moreCardLink.setCacheArticle(result.getCacheArticle());
		if (result.getClip() != null && result.getClip().getMeta() != null) {
			moreCardLink.setFixImage(result.getClip().getMeta().getFixImage());
			moreCardLink.setFixLink(result.getClip().getMeta().getFixLink());
		}
		moreCardLink.setSearchTip(result.getSearchTip());
		return moreCardLink;
	}

	@Override
	protected CardLink getNewImpl(String subject, int scene, LoadPolicy policy, LoadOptions options, String action,
			String inform, IClipItemFiler filter) throws GetClipFailedException, HttpException, ApiException,
			ApiResponseException, IOException {
		CardLink newCardLink = new CardLink(clipId);
		MixFeedResult mixFeedResult = this.reloadClip(subject, scene, null, policy, options, action, inform, filter);
		Logger.debug(TAG, "get clip " + clipId);
		newCardLink.addBeforeHead(mixFeedResult.getCardMetas());
		newCardLink.setHeadLines(mixFeedResult.getHeadLines());
		newCardLink.setTagInfos(mixFeedResult.getTagInfos());
		newCardLink.setSubject(mixFeedResult.getSubject());
		// clip is non-null here because reloadClip sets it on the first load.
		newCardLink.setNext(clip.getNext());
		newCardLink.setCacheArticle(mixFeedResult.getCacheArticle());
		if (mixFeedResult.getClip() != null && mixFeedResult.getClip().getMeta() != null) {
			newCardLink.setFixImage(mixFeedResult.getClip().getMeta().getFixImage());
			newCardLink.setFixLink(mixFeedResult.getClip().getMeta().getFixLink());
			newCardLink.setPopLink(mixFeedResult.getClip().getMeta().getPopLink());
		}
		newCardLink.setSearchTip(mixFeedResult.getSearchTip());
		return newCardLink;
	}

	private MixFeedResult reloadClip(String subject, int scene, String offset, LoadPolicy policy, LoadOptions options,
			String action, String inform, IClipItemFiler filer) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException {
		// With a non-empty offset, the stored server inform goes with the request; the first page
		// sends "". A null filter sends an empty tag filter.
		MixFeedBvo mixFeedBvo = api.getClipMixFeed(subject, map(scene), clipId, offset, full, policy, options, action,
				StringUtils.hasContent(offset)?this.inform:"", inform, filer != null ? filer.getTagInfoFilters() : "");

		// A null feed becomes GetClipFailedException naming the clip id and offset.
		if (mixFeedBvo == null)
			throw new GetClipFailedException("clipid = " + clipId + ", offset = " + offset);

		// The creation time is compared only when the caller's inform is "new". It is stored only
		// if newer and a user is signed in. For example, a stored value of 100 and a feed value of
		// 150 stores "150".
		if (StringUtils.equals(inform, "new")) {
			if (mixFeedBvo.getClip() != null
					&& appCountsManager.getOldClipCTime(clipId) < mixFeedBvo.getClip().getCtime()) {
				if (userManager.getUser() != null) {
					appCountsManager.updateClipCTime(userManager.getUser().getId(), clipId, ""
							+ mixFeedBvo.getClip().getCtime());
				}
			}
		}

		// The update time is checked on every load, with the same newer-only and signed-in rules.
		if (mixFeedBvo.getClip() != null
				&& appCountsManager.getOldClipUpdateTime(clipId) < mixFeedBvo.getClip().getUpdateTime()) {
			if (userManager.getUser() != null) {
				appCountsManager.updateClipTime(userManager.getUser().getId(), clipId, ""
						+ mixFeedBvo.getClip().getUpdateTime());
			}
		}

		MixFeedResult mixFeedResult = cardMetaBuilder.buildClipMixFeed(mixFeedBvo, clipId, action);
		// The clip from the first load is kept; later loads only refresh its next cursor.
		if (clip == null) {
			clip = mixFeedResult.getClip();
		}
		clip.setNext(mixFeedResult.getClip().getNext());
		mixFeedResult.setCacheArticle(mixFeedBvo.getArticles());
		// Stored so the next offset request sends it back.
		this.inform = mixFeedBvo.getInform();
		return mixFeedResult;
	}

}

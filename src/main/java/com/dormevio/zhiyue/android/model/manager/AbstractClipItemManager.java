/*
 * Base class for managers that page through one clip's feed, identified by clipId, and keep the
 * loaded Clip plus an accumulated CardLink. The public getNew, getNewRemote and getMore methods
 * take the shared locker and delegate to the subclass's getNewImpl or getMoreImpl, which return a
 * fresh CardLink for one page. Callers then pass that page to handleCardLink, which either
 * replaces the kept CardLink's content (refresh) or appends to it.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadOptions;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage.ClipType;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.exception.GetClipFailedException;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.Clip;
import com.dormevio.zhiyue.android.model.meta.link.LinkNode;

import java.io.IOException;

import org.apache.http.HttpException;

public abstract class AbstractClipItemManager implements ClipItemManagerHandle {

	static final String TAG = "ClipItemManager";
	/**
	 * Accumulated list of card atoms across pages; stays null until resetCardLink first creates
	 * it.
	 */
	CardLink cardLink;
	/**
	 * Shared monitor, so that on one instance only one of getNew, getNewRemote or getMore loads at
	 * a time.
	 */
	Object locker = new Object();
	final ApiClient api;
	final ArticleManager articleManager;
	final UserManager userManager;
	final AppCountsManager appCountsManager;
	final CardMetaBuilder cardMetaBuilder;
	final String clipId;
	/**
	 * Set by the subclass during loading; null until the first page has loaded.
	 */
	Clip clip;
	/**
	 * Passed through to subclass requests unchanged.
	 */
	boolean full;

	public AbstractClipItemManager(ApiClient api, ArticleManager articleManager, UserManager userManager, AppCountsManager appCountsManager, CardMetaBuilder cardMetaBuilder, String clipId,
			boolean full) {
		this.api = api;
		this.articleManager = articleManager;
		this.userManager = userManager;
		this.appCountsManager = appCountsManager;
		this.cardMetaBuilder = cardMetaBuilder;
		this.clipId = clipId;
		this.full = full;
	}

	@Override
	public String getClipId() {
		return clipId;
	}

	@Override
	public Clip getClip() {
		return clip;
	}

	@Override
	public CardLink getCardLink() {
		return cardLink;
	}

	@Override
	public CardLink getNew(String subject, int scene, LoadOptions options, String action, String inform, IClipItemFiler filer) throws ApiResponseException, IOException, GetClipFailedException,
			ApiException, HttpException {
		synchronized (locker) {
			// getNew and getNewRemote differ only in the policy: LOCAL_FIRST here, REMOTE_FIRST in
			// getNewRemote.
			return getNewImpl(subject, scene, LoadPolicy.LOCAL_FIRST, options, action, inform, filer);
		}
	}

	@Override
	public CardLink getNewRemote(String subject, int scene, LoadOptions options, String action, String inform, IClipItemFiler filer) throws ApiResponseException, IOException, GetClipFailedException,
			ApiException, HttpException {
		synchronized (locker) {
			return getNewImpl(subject, scene, LoadPolicy.REMOTE_FIRST, options, action, inform, filer);
		}
	}

	@Override
	public CardLink getMore(int scene, LoadOptions options, String action, String inform, IClipItemFiler filter) throws ApiResponseException, IOException, GetClipFailedException, ApiException, HttpException {
		synchronized (locker) {
			return getMoreImpl(scene, options, action, inform, filter);
		}
	}

	@Override
	public void removeStoredClip(String type, String id, String groupId, String text) throws IOException {
		api.removeStoredClip(type, id, groupId, text);
	}

	/**
	 * Maps a scene number to the requested clip type: 4 or 5 gives GRID, 3 gives SPTOPIC, 16 gives
	 * CORPORATE, and any other value (for example 0 or 7) gives NORMAL.
	 */
	protected ClipType map(int scene) {
		if (scene == 4 || scene == 5) {
			return ClipType.GRID;
		}
		if (scene == 3) {
			return ClipType.SPTOPIC;
		}
		if (scene == 16) {
			return ClipType.CORPORATE;
		}
		return ClipType.NORMAL;
	}

	/**
	 * Creates the CardLink lazily or empties it in place, so one object is kept and anyone holding
	 * the earlier reference sees it emptied.
	 */
	protected void resetCardLink() {
		if (cardLink == null)
			cardLink = new CardLink(clipId);
		else
			cardLink.reset();
	}

	protected abstract CardLink getMoreImpl(int scene, LoadOptions options, String action, String inform, IClipItemFiler filter) throws GetClipFailedException, HttpException, ApiException,
			ApiResponseException, IOException;

	@Override
	public CardLink handleCardLink(CardLink other, boolean refresh) {
		if (other == null) {
			return cardLink;
		}
		if (refresh) {
			resetCardLink();
			cardLink.setHeadLines(other.getHeadLines());
			cardLink.setTagInfos(other.getTagInfos());
		} else if (cardLink == null) {
			resetCardLink();
		}
		cardLink.setLastLoadSize(other.atomSize());
		cardLink.setNext(other.getNext());
		cardLink.setSubject(other.getSubject());
		cardLink.setCacheArticle(other.getCacheArticle());
		// Walks the page's linked nodes from the first, appending each atom in order after
		// whatever the kept link already holds.
		LinkNode<CardMetaAtom> node = other.first();
		if (node != null) {
			cardLink.append(node.getData());
			while (node.hasNext()) {
				node = node.getNext();
				cardLink.append(node.getData());
			}
		}
		cardLink.setSearchTip(other.getSearchTip());
		return cardLink;
	}

	protected abstract CardLink getNewImpl(String subject, int scene, LoadPolicy policy, LoadOptions options, String action, String inform, IClipItemFiler filter)
			throws GetClipFailedException, HttpException, ApiException, ApiResponseException, IOException;

	/**
	 * Supplies the tag filter string sent with clip requests.
	 */
	public static interface IClipItemFiler {
		String getTagInfoFilters();

	}
}

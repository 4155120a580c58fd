/*
 * Loads the portal's mixed feed into one AppPortalItems list, a page at a time, for the area set
 * through setAreaId. getNew returns the held list if it is non-empty, otherwise it fetches the
 * first page. getMore fetches the following page using the stored next cursor and inform value.
 * setAppPortalItems replaces the content with a given feed. All three hold locker and pass pages
 * through appendAppPortalItems, which builds card atoms, counts pinned articles and records the
 * clip's fix image, fix link and pop link.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.AppPortalItems;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.exception.GetClipFailedException;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpException;

public class AppPortalItemsNewManager {

	static final String TAG = "AppPortalItemsNewManager";
	AppPortalItems appPortalItems;
	final AppClipManager appClipManager;
	CardMetaBuilder cardMetaBuilder;
	ApiClient zhiyueApi;
	/**
	 * Serializes getNew, getMore and setAppPortalItems so that two pages are never appended at
	 * once.
	 */
	Object locker = new Object();
	private String areaId;// 区域id

	private FixLink fixLink;
	private String fixImage;
	private String popLink;

	int pinCount;

	public AppPortalItemsNewManager(AppClipManager appClipManager, CardMetaBuilder cardMetaBuilder, ApiClient zhiyueApi) {
		this.appClipManager = appClipManager;
		this.cardMetaBuilder = cardMetaBuilder;
		this.zhiyueApi = zhiyueApi;
	}

	public AppPortalItems getAppPortalItemsNew() {
		return appPortalItems;
	}

	public void setAppPortalItems(MixFeedBvo mixFeedBvo) {
		synchronized (locker) {
			// Clearing keeps the same object. If the given feed is null or has no articles,
			// appendAppPortalItems returns early and the list stays empty.
			if (appPortalItems != null)
				appPortalItems.clear();
			appendAppPortalItems(mixFeedBvo);
		}
	}

	public AppPortalItems getNew(boolean includeNotice, boolean includeTags) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException {
		synchronized (locker) {
			// A non-empty list is returned as is, without any request, so getNew never refreshes
			// loaded content.
			if (appPortalItems != null && appPortalItems.getAppPortalItems() != null
					&& appPortalItems.getAppPortalItems().size() > 0) {
				return appPortalItems;
			}
			// Offset "0" with an empty inform asks for the first page.
			MixFeedBvo mixFeedBvo = zhiyueApi.getPortalMixFeed(LoadPolicy.LOCAL_FIRST, "0", includeNotice, includeTags, "", areaId);
			appendAppPortalItems(mixFeedBvo);
			return appPortalItems;
		}
	}

	public int getMore(boolean includeNotice, boolean includeTags) throws ApiResponseException, IOException,
			GetClipFailedException, ApiException, HttpException {
		synchronized (locker) {
			// With nothing loaded yet, getMore fetches the first page REMOTE_FIRST instead and
			// returns the server's article count for it, or 0 when there is none.
			if (this.appPortalItems == null || this.appPortalItems.getAppPortalItems() == null
					|| this.appPortalItems.getAppPortalItems().size() <= 0) {
				MixFeedBvo mixFeedBvo = zhiyueApi.getPortalMixFeed(LoadPolicy.REMOTE_FIRST, "0", includeNotice, includeTags, "", areaId);
				appendAppPortalItems(mixFeedBvo);
				return mixFeedBvo == null || mixFeedBvo.getArticles() == null ? 0 : mixFeedBvo.getArticles().size();
			}
			// A next cursor of "-1" marks the last page. The method returns -1 to tell this apart
			// from 0, which means an empty or missing page.
			if ("-1".equals(appPortalItems.getNext()))
				return -1;
			MixFeedBvo mixFeedBvo = zhiyueApi
					.getPortalMixFeed(LoadPolicy.REMOTE_ONLY, appPortalItems.getNext(), includeNotice, includeTags, appPortalItems.getInform(), areaId);
			// A missing page leaves the stored cursor unchanged, so the next call requests the
			// same page again.
			if (mixFeedBvo == null || mixFeedBvo.getArticles() == null) {
				return 0;
			}
			appendAppPortalItems(mixFeedBvo);
			// Counts the server's articles, which can exceed the atoms added when buildCardMeta
			// returns null for some.
			return mixFeedBvo.getArticles().size();
		}
	}

	private void appendAppPortalItems(MixFeedBvo mixFeedBvo) {
		if (mixFeedBvo == null || mixFeedBvo.getArticles() == null) {
			return;
		}
		if (appPortalItems == null)
			appPortalItems = new AppPortalItems();

		// Atoms are collected first and then added in one addAll after the existing items, keeping
		// feed order.
		List<CardMetaAtom> itemAtoms = new ArrayList<CardMetaAtom>();
		int pinCountTemp = 0;
		for (MixFeedItemBvo topicHelper : mixFeedBvo.getArticles()) {
			CardMetaAtom itemAtom = cardMetaBuilder.buildCardMeta(topicHelper);
			if (itemAtom != null) {
				itemAtoms.add(itemAtom);
				// An article counts as pinned when its pin is above 0. The count adds to the
				// running total, so 2 pinned on one page and 1 on the next gives 3.
				if (itemAtom.getMixFeedItemBvo() != null && itemAtom.getMixFeedItemBvo().getArticle() != null && itemAtom.getMixFeedItemBvo().getArticle().getPin() > 0) {
					pinCountTemp++;
				}
			}
		}
		appPortalItems.getAppPortalItems().addAll(itemAtoms);
		appPortalItems.setNext(mixFeedBvo.getNext());
		appPortalItems.setInform(mixFeedBvo.getInform());
		appPortalItems.setPinCount(appPortalItems.getPinCount() + pinCountTemp);
		// These values are overwritten only when a page carries clip info; otherwise those from
		// earlier pages remain.
		if (mixFeedBvo.getClip() != null) {
			ClipInfo clip = mixFeedBvo.getClip();
			this.setFixImage(clip.getFixImage());
			this.setFixLink(clip.getFixLink());
			this.setPopLink(clip.getPopLink());
		}
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public FixLink getFixLink() {
		return fixLink;
	}

	public void setFixLink(FixLink fixLink) {
		this.fixLink = fixLink;
	}

	public String getFixImage() {
		return fixImage;
	}

	public void setFixImage(String fixImage) {
		this.fixImage = fixImage;
	}

	public String getPopLink() {
		return popLink;
	}

	public void setPopLink(String popLink) {
		this.popLink = popLink;
	}

}

/*
 * Loads one page of clip items through CachedLoader. The remote request depends on the clip type,
 * the raw response is kept in the owner's clip cache addressed by user, clip, category and
 * channel, and parse turns the text into a ClipItemPage. A LoadOptions passed in records which
 * sources were touched: useRemote on a network call, useLocal on a store read.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;

import org.apache.http.HttpException;

class ClipItemPageTask extends CachedLoader {
	final AppClipProvider owner;
	/**
	 * May be null; each flag write checks for that first.
	 */
	final LoadOptions state;
	final ClipItemPage.ClipType clipType;
	final String clipId;
	final String offset;
	final boolean withChildren;
	final String categoryId;
	final String channelId;
	final String userId;

	ClipItemPageTask(AppClipProvider od,
			com.dormevio.zhiyue.android.device.SystemManagers m,
			CachedLoader.LoadOptions state, ClipItemPage.ClipType type,
			String clipId, String offset, boolean withChildren,
			String categoryId, String channelId, String userId) {
		super(m);
		this.owner = od;
		this.state = state;
		this.clipType = type;
		this.clipId = clipId;
		this.offset = offset;
		this.withChildren = withChildren;
		this.categoryId = categoryId;
		this.channelId = channelId;
		this.userId = userId;
	}

	@Override
	protected Object parse(String content)
			throws com.dormevio.zhiyue.android.api.client.exception.ApiException {
		return this.fetchClipPage(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		if (state != null)
			state.useRemote = true;
		// GRID pages use fetchTzText, which takes no withChildren flag; every other type goes to
		// fetchWithFlags with a flag that is true only for SPTOPIC.
		switch (clipType) {
			case GRID:
				return owner.apiClient.fetchTzText(clipId, offset, categoryId,
						channelId);
			default:
				return owner.apiClient.fetchWithFlags(clipId, offset,
						withChildren, clipType == ClipItemPage.ClipType.SPTOPIC,
						categoryId, channelId);
		}
	}

	protected ClipItemPage fetchClipPage(String content)
			throws com.dormevio.zhiyue.android.api.client.exception.ApiException {
		return this.owner.apiClient.getJsonParser().parseClipItemPage(content);
	}

	@Override
	protected void storeContent(String content) throws java.io.IOException {
		this.owner.clipCache.saveClip(userId, content, clipId, categoryId,
				channelId);
	}

	@Override
	protected String readFromStore() throws java.io.IOException {
		if (this.state != null) {
			this.state.useLocal = true;
		}
		return this.owner.clipCache.loadClip(userId, clipId, categoryId,
				channelId);
	}

	@Override
	protected String getStoreKey() {
		// Only clipId is in the key, so the same clip under another category or channel gets the
		// same key, e.g. clipId "42" gives "clip-42".
		return "clip-" + clipId;
	}
}

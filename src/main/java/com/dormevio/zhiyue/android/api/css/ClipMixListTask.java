/*
 * Loads a clip as a mixed feed (MixFeedBvo) through CachedLoader. Its request and parse differ
 * from ClipItemPageTask, but the storage address and flags match: a non-null LoadOptions gets
 * useRemote set before a network fetch and useLocal set before a store read.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

class ClipMixListTask extends CachedLoader {
	final AppClipProvider owner;
	/**
	 * Optional; when null the flag updates are skipped.
	 */
	final LoadOptions state;
	final ClipItemPage.ClipType clipType;
	final String clipId;
	final String offset;
	final String categoryId;
	final String mixType;
	final String topicId;
	final boolean withChildren;
	final String channelId;
	final String userId;

	ClipMixListTask(AppClipProvider od, SystemManagers m, LoadOptions state,
			ClipItemPage.ClipType type, String clipId, String offset,
			String categoryId, String mixType, String topicId,
			boolean withChildren, String channelId, String userId) {
		super(m);
		this.owner = od;
		this.state = state;
		this.clipType = type;
		this.clipId = clipId;
		this.offset = offset;
		this.categoryId = categoryId;
		this.mixType = mixType;
		this.topicId = topicId;
		this.withChildren = withChildren;
		this.channelId = channelId;
		this.userId = userId;
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return this.fetchMixFeed(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		if (state != null)
			state.useRemote = true;
		// CORPORATE clips use fetchUiText with mixType and topicId but without withChildren or
		// channelId; all other types use fetchWithFlagsExtended, whose flag is true only for
		// SPTOPIC, e.g. an SPTOPIC clip sends true and a GRID clip sends false.
		return this.clipType == ClipItemPage.ClipType.CORPORATE ? owner.apiClient
				.fetchUiText(clipId, offset, categoryId, mixType, topicId)
				: owner.apiClient.fetchWithFlagsExtended(clipId, offset,
						withChildren, clipType == ClipItemPage.ClipType.SPTOPIC, categoryId,
						topicId, channelId, mixType);
	}

	protected MixFeedBvo fetchMixFeed(String content) throws ApiException {
		// Uses the owner client's JSON parser; the clip type does not change how the text is
		// parsed.
		return this.owner.apiClient.getJsonParser().parseMixFeedBvo(content);
	}

	@Override
	protected void storeContent(String content) throws IOException {
		// Uses the same cache address as ClipItemPageTask, so both tasks read and write one entry per
		// user, clip, category and channel, but parse it differently.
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
		// The key is the same as in ClipItemPageTask for an equal clipId.
		return "clip-" + clipId;
	}
}

/*
 * Loads one page of a contribution list whose source depends on the ContribFilter. Five filters
 * share fetchContribs, while the changed, own-post, liked and by-user lists each use their own
 * endpoint. Responses are parsed into a ContribWithUserBvo, and MYLIKE results also pass through
 * ContribProvider.markContribsLiked. Before storing, the parsed object is re-serialized by
 * serializeWithoutCounts, and that string replaces the raw response when it is non-null. The cache
 * slot is chosen by uid, filter and extra4.
 */
package com.dormevio.zhiyue.android.api.css;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.device.SystemManagers;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * 投稿列表
 */
class ContribTask extends CachedLoader {

	final ContribProvider owner;
	final ContribFilter listType;
	final String offset;
	final String extra;
	final String extra2;
	final String extra3;
	final String extra4;
	final String uid;

	ContribTask(ContribProvider owner, SystemManagers storage,
			ContribFilter listType, String offset, String extra, String extra2,
			String extra3, String extra4, String uid) {
		super(storage);
		this.owner = owner;
		this.listType = listType;
		this.offset = offset;
		this.extra = extra;
		this.extra2 = extra2;
		this.extra3 = extra3;
		this.extra4 = extra4;
		this.uid = uid;
	}

	@Override
	protected void store(String content, Object object) throws IOException {
		// Routes storing through the parsed object. The cast holds because parse returns a
		// ContribWithUserBvo.
		storeContentOrDefault(content, (ContribWithUserBvo) object);
	}

	@Override
	protected Object parse(String content) throws ApiException {
		return parseContribWithUser(content);
	}

	@Override
	protected String fetchFromNetwork() throws HttpException {
		switch (listType) {
		case ALL:
		case NOTICE:
		case ESSENCE:
		case ACTIVE:
		case MYPARTAKE:
			return owner.apiClient.fetchContribs(offset, extra, extra2, extra3,
					extra4);
		case CHNAGED:
			return owner.apiClient.fetchChangedContribs(offset, extra, extra2, extra3);
		case MYPOST:
			return owner.apiClient.fetchMyPostContribs(offset, extra, extra2, extra3);
		case MYLIKE:
			return owner.apiClient.fetchMyLikedContribs(offset, extra, extra2, extra3);
		case CONTRIB_BY_USER:
			// This branch sends only uid, offset and extra; extra2 to extra4 are not used.
			return owner.apiClient.fetchTagList(uid, offset, extra);
		// A filter not listed above yields null content, and no request is made.
		default:
			return null;
		}
	}

	protected ContribWithUserBvo parseContribWithUser(String content)
			throws ApiException {
		ContribWithUserBvo contribWithUser = owner.apiClient.getJsonParser()
				.parseContribWithUserBvo(content);
		if (listType == ContribFilter.MYLIKE) {
			ContribProvider.markContribsLiked(contribWithUser);
		}
		return contribWithUser;
	}

	@Override
	protected void storeContent(String content) throws IOException {
		owner.contribCache.saveList(content, uid, listType, extra4);
	}

	protected void storeContentOrDefault(String content,
			ContribWithUserBvo contribWithUser) throws IOException {
		String serialize = ContribProvider
				.serializeWithoutCounts(contribWithUser);
		storeContent(serialize != null ? serialize : content);
	}

	@Override
	protected String readFromStore() throws IOException {
		return owner.contribCache.getList(uid, listType, extra4);
	}

	@Override
	protected String getStoreKey() {
		// The key includes offset, while storeContent and readFromStore ignore it.
		return "contrib-" + offset;
	}
}

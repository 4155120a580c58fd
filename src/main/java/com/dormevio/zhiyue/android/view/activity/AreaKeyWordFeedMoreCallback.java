/*
 * Handles the response for a follow-up page of the same keyword feed. It ends the adapter's
 * loading state, and when the data parses to MixFeedBvo with a non-empty article list, it appends
 * those rows and updates hasMore from the next key. This callback does not check isSuccessful, and
 * an empty page leaves the adapter's rows as they are.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class AreaKeyWordFeedMoreCallback extends CallbackOk {

	final AreaKeyWordFeedActivity activity;

	AreaKeyWordFeedMoreCallback(AreaKeyWordFeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
		super.onResponse(httpRequestBuilder);
		activity.feedAdapter.finishLoading();
		if (httpRequestBuilder.getData() != null && httpRequestBuilder.getData() instanceof MixFeedBvo) {
			MixFeedBvo mixFeedBvo = (MixFeedBvo) httpRequestBuilder.getData();
			List<MixFeedItemBvo> list = mixFeedBvo.getArticles();
			if (list != null) {
				// The page key advances whenever the list is non-null, even if it is empty, so the
				// next request uses the key the server returned.
				activity.nextPageKey = mixFeedBvo.getNext();
				if (list != null) {
					activity.nextPageKey = mixFeedBvo.getNext();
					if (list.size() > 0) {
						activity.feedAdapter.appendData(list);
						// A next key of "-1" means no further pages to load.
						activity.feedAdapter.setHasMore(!StringUtils.equals(activity.nextPageKey, "-1"));
					}
				}
			}
		}
	}

	@Override
	public Class parserResultListOrMap() {
		return super.parserResultListOrMap();
	}

	@Override
	public Class parserResultBean() {
		// Parsing as MixFeedBvo matches the instanceof check in onResponse.
		return MixFeedBvo.class;
	}
}

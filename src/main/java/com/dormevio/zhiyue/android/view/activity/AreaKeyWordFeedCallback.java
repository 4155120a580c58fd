/*
 * Handles the first-page response of a keyword feed request for AreaKeyWordFeedActivity. It ends
 * the adapter's loading state, and on a successful MixFeedBvo result it stores the next page key
 * in the activity and then either replaces the adapter's rows or shows the empty state.
 * parserResultBean makes the HTTP library parse the body as MixFeedBvo, which is the type
 * onResponse checks for.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class AreaKeyWordFeedCallback extends CallbackOk {

	final AreaKeyWordFeedActivity activity;

	AreaKeyWordFeedCallback(AreaKeyWordFeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
		super.onResponse(httpRequestBuilder);
		// The loading state ends before any check, so a failed or unparsed response still clears
		// the loading indicator.
		activity.feedAdapter.finishLoading();
		if (httpRequestBuilder.isSuccessful() && httpRequestBuilder.getData() != null && httpRequestBuilder.getData() instanceof MixFeedBvo) {
			MixFeedBvo mixFeedBvo = (MixFeedBvo) httpRequestBuilder.getData();
			List<MixFeedItemBvo> list = mixFeedBvo.getArticles();
			// A null article list leaves both nextPageKey and the adapter unchanged.
			if (list != null) {
				activity.nextPageKey = mixFeedBvo.getNext();
				if (list.size() > 0) {
					activity.feedAdapter.setData(list);
					// A next key of "-1" marks the last page, so next "-1" turns hasMore off,
					// while next "20" keeps it on.
					activity.feedAdapter.setHasMore(!StringUtils.equals(activity.nextPageKey, "-1"));
				} else {
					// An empty first page removes the old rows, redraws, and shows the empty text.
					activity.feedAdapter.clear();
					activity.feedAdapter.notifyDataSetChanged();
					activity.feedAdapter.showEmptyText("");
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
		return MixFeedBvo.class;
	}
}

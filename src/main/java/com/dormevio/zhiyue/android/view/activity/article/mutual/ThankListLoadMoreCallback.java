/*
 * Handles the response to a load-more request for the thank list. It always stops the activity's
 * loading-more indicator first. On a successful, non-null MutualNewThankData, it stores the next
 * cursor and appends any returned items to the activity's adapter, so the MutualThankListActivity
 * passed in owns both the cursor and the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankData;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankItem;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class ThankListLoadMoreCallback extends CallbackOk {
	final MutualThankListActivity activity;

	ThankListLoadMoreCallback(MutualThankListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo response) throws IOException {
		super.onResponse(response);
		// Runs before the success check, so the indicator stops even when the request fails.
		activity.refreshLayout.endLoadingMore();
		if (!response.isSuccessful()) {
			return;
		}
		MutualNewThankData thankData = (MutualNewThankData) response.getData();
		if (thankData == null) {
			return;
		}
		// The cursor is updated even when the item list is empty, unlike the refresh path.
		activity.nextCursor = thankData.getNext();
		List<MutualNewThankItem> items = thankData.getItems();
		if (items != null && items.size() > 0) {
			activity.adapter.addMoreData(items);
		}
	}

	@Override
	public Class parserResultBean() {
		return MutualNewThankData.class;
	}
}

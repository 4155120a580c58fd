/*
 * Handles the response to a thank-list refresh. It ends the activity's refreshing state, then, if
 * the request succeeded and returned at least one item, replaces the adapter's data with those
 * items and stores the next cursor on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankData;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankItem;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class ThankListRefreshCallback extends CallbackOk {

	final MutualThankListActivity activity;

	ThankListRefreshCallback(MutualThankListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo response) throws IOException {
		super.onResponse(response);
		// Ends refreshing before any early return, so a failed or empty response still clears the
		// indicator.
		activity.refreshLayout.endRefreshing();
		if (!response.isSuccessful()) {
			return;
		}
		MutualNewThankData thankData = (MutualNewThankData) response.getData();
		if (thankData == null) {
			return;
		}
		List<MutualNewThankItem> thankItems = thankData.getItems();
		if (thankItems != null && thankItems.size() > 0) {
			// A null or empty item list leaves both the adapter's current data and nextCursor
			// unchanged.
			activity.adapter.setData(thankItems);
			activity.nextCursor = thankData.getNext();
		}
	}

	@Override
	public Class parserResultBean() {
		return MutualNewThankData.class;
	}
}

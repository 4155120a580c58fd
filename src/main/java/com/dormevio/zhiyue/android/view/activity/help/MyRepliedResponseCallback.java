/*
 * Loads pages of the articles waiting for the user's reply, driven by the activity's string
 * cursor. A cursor of "0" means the first page: it binds the footer and replaces the list. Any
 * other cursor appends to the list. The cursor is then moved to the server's next value.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class MyRepliedResponseCallback extends CallbackOk<WaitMeReplyBvo> {
	final HelpMyRepliedActivity activity;

	MyRepliedResponseCallback(HelpMyRepliedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo requestBuilder) throws IOException {
		super.onResponse(requestBuilder);
		// Both refresh and load-more indicators are stopped before the success check, so a failed
		// request also leaves them stopped.
		activity.refreshLayout.endRefreshing();
		activity.refreshLayout.endLoadingMore();
		if (requestBuilder.isSuccessful()) {

			WaitMeReplyBvo vo = (WaitMeReplyBvo) requestBuilder.getData();
			if (vo != null) {
				if (TextUtils.equals(activity.nextCursor, "0")) {
					activity.getFooter().bind(vo);
					// An empty first page keeps whatever rows the adapter already shows.
					if (vo.getArticles() != null && !vo.getArticles().isEmpty()) {
						activity.adapter.setData(vo.getArticles());
					}
				} else {
					activity.adapter.addMoreData(vo.getArticles());
				}
				// The cursor changes only after the branch above has read it. Updating it first
				// would make every first page look like a later page.
				activity.nextCursor = vo.getNext();
			}
		}
	}

	@Override public Class<WaitMeReplyBvo> parserResultBean() {
		return WaitMeReplyBvo.class;
	}
}

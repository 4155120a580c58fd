/*
 * Handles the response for the agreeing-users list. On success it replaces the adapter's rows with
 * the returned page and decides from the server's next cursor whether more pages exist. The
 * adapter must come from the activity before any request is sent.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class AgreeUsersResponseCallback extends CallbackOk<AgreeUsersMeta> {
	final HelpArticleUsersActivity activity;

	AgreeUsersResponseCallback(HelpArticleUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(HttpInfo requestBuilder) throws IOException {
		super.onResponse(requestBuilder);
		// Loading is finished before the success check, so the spinner also stops when the request
		// fails or returns no data.
		activity.adapter.finishLoading();
		if (requestBuilder.isSuccessful() && requestBuilder.getData() != null) {
			AgreeUsersMeta meta = (AgreeUsersMeta) requestBuilder.getData();
			activity.adapter.setData(meta.getItems());
			boolean load = meta.getItems() != null && meta.getItems().size() > 0;
			// A next cursor of "-1" marks the last page. For example, next "-1" gives hasMore
			// false and the footer stops asking for more. Any other value, null included, gives
			// true.
			boolean hasMore = !StringUtils.equals(meta.getNext(), "-1");
			// The flag only changes when the page has items, so an empty page leaves the previous
			// paging state as it was.
			if (load)
				activity.adapter.setHasMore(hasMore);
		}
	}

	@Override public Class<AgreeUsersMeta> parserResultBean() {
		return AgreeUsersMeta.class;
	}
}

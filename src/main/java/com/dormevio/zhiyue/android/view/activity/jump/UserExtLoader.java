/*
 * Loads a user's extended info in the background through the API client, adding context from the
 * navigation params when they are given.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoUserExt;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 用户其他扩展信息加载任务
 */
final class UserExtLoader extends AsyncQueryTask<VoUserExt> {

	final String userId;
	final ArticleNavParams filter;

	UserExtLoader(ArticleNavParams filter, String userId) {
		this.filter = filter;
		this.userId = userId;
	}

	@Override
	protected void query(AsyncQueryTask<VoUserExt>.QueryResult holder) throws Exception {
		// These defaults apply when no params are given. getUserExt takes clip id, item id and
		// article id before type and feed id, unlike the declaration order here.
		String type = "", channelId = "0", dimensionId = "0", articleId = "0", feedId = "";
		if (filter != null) {
			type = filter.getType();
			channelId = filter.getClipId();
			dimensionId = filter.getItemId();
			articleId = filter.getArticleId();
			feedId = filter.getFeedId();

		}
		holder.result = ZhiyueApplication.getInstance().getZhiyueApiClient()
				.getUserExt(this.userId, channelId, dimensionId, articleId, type, feedId);
	}

}

/*
 * Starts a background load of an article's agreeing users by creating a new AgreeUsersTask per
 * call, which receives this loader as its owner.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class AgreeUsersLoader {

	ZhiyueModel zhiyueModel;

	public AgreeUsersLoader(ZhiyueModel zhiyueModel) {
		this.zhiyueModel = zhiyueModel;
	}

	/**
	 * 加载文章点赞用户
	 */
	public void loadAgreeUsers(String articleId, boolean life, boolean isFirst, AsyncQueryTask.LoadCallback<AgreeUsersMeta> callback) {
		// The task is built and executed at once on every call, with life and isFirst passed
		// through unchanged.
		new AgreeUsersTask(this, life, isFirst, articleId).setCallback(callback).execute();
	}
}

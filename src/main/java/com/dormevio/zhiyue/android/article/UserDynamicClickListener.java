/*
 * On click, opens ArticlePostsListActivity for a result, passing the current user's id, the string
 * "103" and 101. The stored context is cast to Activity, so it must be one. When the application
 * has no model, the click does nothing beyond the instrumentation calls.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.article.ArticlePostsListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserDynamicClickListener implements View.OnClickListener {
	final UserDynamicHolder holder;
	final Context context;
	UserDynamicClickListener(UserDynamicHolder holder, Context context) {
		this.holder = holder;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// Only the start call is guarded by the null check; the exit call below runs in both
		// cases.
		if (zhiyueModel != null)
			ArticlePostsListActivity
			.startForResult((Activity) context,
					zhiyueModel.getUserId(), "103",
					101);
		NBSActionInstrumentation.onClickEventExit();
	}
}

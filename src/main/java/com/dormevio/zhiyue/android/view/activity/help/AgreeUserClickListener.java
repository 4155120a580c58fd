/*
 * Click handler for one agreeing-user row that opens that user's home page. It keeps the user it
 * was created for, so each row needs its own instance.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeUserClickListener implements View.OnClickListener {
	final AgreeUserBinder adapter;
	final AgreeUser user;

	AgreeUserClickListener(AgreeUserBinder adapter, AgreeUser user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		// The instrumentation enter and exit calls wrap the whole handler body, so any new work
		// belongs between them.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The user id goes both as the target and inside the navigation params. The context comes
		// from the activity held by the binder.
		ExpertNavigator.openHomePage(adapter.activity.getActivity(), user.getUserId(),
				false,new ArticleNavParams(user.getUserId()));
		NBSActionInstrumentation.onClickEventExit();
	}
}

/*
 * Forwards a click to the holder's root view by calling performClick, so the item's own click
 * handling runs. The instrumentation enter and exit calls wrap that forward for the monitoring
 * agent.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 转发点击监听
 */
@NBSInstrumented
class ForwardClickListener implements View.OnClickListener {
	ForwardClickListener(SubjectArticleViewHolder holder) {
		this.holder = holder;
	}

	final SubjectArticleViewHolder holder;

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		holder.view.performClick();
		NBSActionInstrumentation.onClickEventExit();
	}
}

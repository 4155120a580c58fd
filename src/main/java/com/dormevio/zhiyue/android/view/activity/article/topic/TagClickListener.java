/*
 * Selects one tab of a HorizontalScrollNormalListTagView when tapped, inside the click
 * instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagClickListener implements View.OnClickListener {
	/**
	 * This index is fixed when the listener is built, so each tab needs its own instance.
	 */
	private final int tagIndex;
	private final HorizontalScrollNormalListTagView tagView;

	TagClickListener(HorizontalScrollNormalListTagView tagView, int tagIndex) {
		this.tagView = tagView;
		this.tagIndex = tagIndex;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		tagView.selectTab(tagIndex);
		NBSActionInstrumentation.onClickEventExit();
	}
}

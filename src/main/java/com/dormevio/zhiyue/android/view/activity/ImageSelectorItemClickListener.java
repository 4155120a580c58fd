/*
 * Click handler for strip views from createImageView: each tap opens the selector's image action
 * menu for the tapped view, between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageSelectorItemClickListener implements View.OnClickListener {
	final ImageSelector selector;

	ImageSelectorItemClickListener(ImageSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		selector.showImageMenu(view);
		NBSActionInstrumentation.onClickEventExit();
	}
}

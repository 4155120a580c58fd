/*
 * Click handler for an image's delete control in ImageGridView. It asks the grid to show item
 * actions and passes an ImageDeleteConfirmCallback that removes this position once confirmed.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageDeleteClickListener implements View.OnClickListener {

	final int position;

	final ImageGridView.ImageListAdapter adapter;

	ImageDeleteClickListener(ImageGridView.ImageListAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is fixed when the listener is built, so it stays valid only while the list
		// order is unchanged.
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		adapter.imageGridView.showItemActions(v, new ImageDeleteConfirmCallback(this, v));
		NBSActionInstrumentation.onClickEventExit();
	}
}

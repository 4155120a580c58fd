/*
 * Click handler for VideoPreviewActivity's back button. It finishes the activity between the NBS
 * click enter and exit calls, so no result is set first.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * VideoPreviewActivity 返回按钮，结束页面。
 */
@NBSInstrumented
class VideoPreviewBackClickListener implements View.OnClickListener {

	final VideoPreviewActivity activity;

	VideoPreviewBackClickListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}

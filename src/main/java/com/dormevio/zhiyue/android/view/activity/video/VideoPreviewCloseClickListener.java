/*
 * Click handler for VideoPreviewActivity's close button. It finishes the activity between the NBS
 * click enter and exit calls, the same as the back button.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * VideoPreviewActivity 关闭按钮，结束页面。
 */
@NBSInstrumented
class VideoPreviewCloseClickListener implements View.OnClickListener {

	final VideoPreviewActivity activity;

	VideoPreviewCloseClickListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}

package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关闭评论输入框：收起键盘并隐藏输入区域。
 */
@NBSInstrumented
class CommentToggleClickListener implements View.OnClickListener {

	final VideoListShowActivity activity;

	CommentToggleClickListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit instrumentation calls must stay paired around the click body.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The keyboard is hidden twice, first through ViewUtils and then through the activity's
		// own hideKeyboard(). The comment button is hidden between the two calls.
		ViewUtils.hideKeyboard(activity);
		activity.commentButton.setVisibility(View.GONE);
		activity.hideKeyboard();
		NBSActionInstrumentation.onClickEventExit();
	}
}

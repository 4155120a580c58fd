/*
 * Click handler that closes the video screen's comment list. It hides the keyboard, then hides the
 * CommentAdapter and clears the player's comment-dialog flag that CommentActionListener set.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import cn.jzvd.JZVideoPlayerCustom;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 隐藏评论列表弹层，同时收起键盘。
 */
@NBSInstrumented
class CommentDialogClickListener implements View.OnClickListener {

	final VideoListShowActivity activity;

	CommentDialogClickListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		ViewUtils.hideKeyboard(activity);
		// commentDialog stays null until the list has been opened once, so before that only the
		// keyboard is hidden.
		if (activity.commentDialog != null) {
			activity.commentDialog.hide();
			JZVideoPlayerCustom.setCommentDialogStatus(false);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}

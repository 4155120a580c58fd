/*
 * Receives the result of an unfollow request sent from the confirmation dialog. It reaches the
 * button, adapter and user through the FollowConfirmListener's FollowClickListener. The button is
 * locked during the request and unlocked on completion. On success it shows the unfollowed state
 * and sets the user's following flag to 0; otherwise it toasts an error.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowCancelCallback extends FollowRequest.FollowCallback {
	final FollowConfirmListener confirmListener;

	FollowCancelCallback(FollowConfirmListener followConfirmListener) {
		this.confirmListener = followConfirmListener;
	}

	@Override
	public void onBegin() {
		confirmListener.followListener.followButton.setClickable(false);
	}

	@Override
	public void handle(Exception e, ActionMessage actionMessage) {
		confirmListener.followListener.followButton.setClickable(true);
		// Mirror of the follow callback's check: any exception or a non-zero code counts as
		// failure.
		if ((e != null) || (actionMessage.getCode() != 0)) {
			String errorInfo = confirmListener.followListener.adapter.mContext.getString(R.string.error_unknown);
			if (e != null) {
				errorInfo = e.getMessage();
			}
			// A non-empty server message overrides the exception message chosen just above.
			if (actionMessage != null && StringUtils.hasContent(actionMessage.getMessage())) {
				errorInfo = actionMessage.getMessage();
			}
			ToastUtils.showToast(confirmListener.followListener.adapter.mContext, errorInfo);
		} else {
			confirmListener.followListener.adapter.updateFollowButton(
					confirmListener.followListener.followButton, 0);
			confirmListener.followListener.user.setFollowing(0);
		}
	}
}

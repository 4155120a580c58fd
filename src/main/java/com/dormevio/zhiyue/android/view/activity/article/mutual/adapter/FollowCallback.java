/*
 * Receives the result of a follow request started by FollowClickListener. It disables the follow
 * button while the request runs and re-enables it when a result arrives. On success it shows the
 * followed state and marks the user as followed; otherwise it shows an error toast.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

class FollowCallback extends FollowRequest.FollowCallback {
	final FollowClickListener followListener;

	FollowCallback(FollowClickListener followClickListener) {
		this.followListener = followClickListener;
	}

	@Override
	public void onBegin() {
		followListener.followButton.setClickable(false);
	}

	@Override
	public void handle(Exception e, ActionMessage actionMessage) {
		followListener.followButton.setClickable(true);
		// Success needs both no exception and a result code of 0.
		if ((e == null) && (actionMessage.getCode() == 0)) {
			followListener.adapter.updateFollowButton(
					followListener.followButton, 1);
			followListener.user.setFollowing(1);
		} else {
			// Error text priority: a non-empty server message beats the exception's message, which
			// beats the generic unknown-error string.
			String errorInfo = followListener.adapter.mContext.getString(R.string.error_unknown);
			if (e != null) {
				errorInfo = e.getMessage();
			}
			if (actionMessage != null
					&& StringUtils.hasContent(actionMessage
							.getMessage())) {
				errorInfo = actionMessage.getMessage();
			}
			ToastUtils.showToast(followListener.adapter.mContext, errorInfo);
		}
	}
}

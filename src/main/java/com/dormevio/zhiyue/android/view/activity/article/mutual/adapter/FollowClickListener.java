/*
 * Click handler for a rank row's follow button that chooses between following and unfollowing from
 * the user's following flag. In both cases, anonymous users are sent to the login screen with
 * request code 1. A signed-in user who already follows gets a confirmation dialog, whose
 * FollowConfirmListener sends the unfollow. Otherwise a follow request is sent at once with
 * FollowCallback. Both callbacks read this listener's adapter, user and button fields.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
	final HelpRankAdapter adapter;
	final VoUserMe user;
	/**
	 * The button whose label and clickability the callbacks update after the request.
	 */
	final TextView followButton;

	FollowClickListener(HelpRankAdapter adapter, VoUserMe user, TextView tvZabBtn) {
		this.adapter = adapter;
		this.user = user;
		this.followButton = tvZabBtn;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A value of 1 means already followed; any other value is treated as not followed.
		if (user.getFollowing() == 1) {
			if (adapter.zhiyueModel.isUserAnonymous()) {
				VipLoginActivity.startForResult((Activity) adapter.mContext, 1);
			} else {
				// Unfollowing goes through a confirmation dialog, while following is sent without
				// one.
				AlertDialogBuilder.showConfirmDialog(
						adapter.mContext,
						(LayoutInflater) adapter.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
						"确定要取消关注吗?", "", "确定", true,
						new FollowConfirmListener(this));
			}
		} else {
			if (adapter.zhiyueModel.isUserAnonymous()) {
				VipLoginActivity.startForResult((Activity) adapter.mContext, 1);
			} else {
				FollowRequest followRequest = new FollowRequest(adapter.zhiyueModel);
				followRequest.follow(user.getUserId(), new FollowCallback(this));
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}

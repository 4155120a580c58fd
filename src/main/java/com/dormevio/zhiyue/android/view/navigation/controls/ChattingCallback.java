/*
 * Login-gated listener that ClipNavigator.openChatting passes to ShareDialogHelper.checkLogin.
 * onDraftClick opens the chatting screen with the stored title and task name, but only when the
 * application reports chatting as enabled. onLoginRequired starts VipLoginActivity for a result
 * under the navigator's loginCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class ChattingCallback implements ShareDialogHelper.ActionListener {
	final ClipNavigator menu;
	final String chattingTitle;
	final String taskName;

	ChattingCallback(ClipNavigator menu, String chattingTitle, String taskName) {
		this.menu = menu;
		this.chattingTitle = chattingTitle;
		this.taskName = taskName;
	}

	@Override
	public void onDraftClick(final Object item) {
		if (menu.application.isChattingEnabled()) {
			ChattingLauncher.open(menu.activity, chattingTitle, null, false,
					taskName);
		}
		// The grow/shrink transition runs even when chatting is disabled and no screen was
		// started.
		menu.activity.overridePendingTransition(R.anim.grow_from_middle,
				R.anim.shrink_to_middle);

	}

	@Override
	public void onLoginRequired(final Object item) {
		// goto login, then back
		VipLoginActivity.startForResult(menu.activity,
				menu.loginCode);
	}
}

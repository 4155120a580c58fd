/*
 * ClipNavigator.openChattingByUrl builds this listener with the target url and two request codes.
 * onDraftClick reads the current user: a user with no phone is sent to VipBindPhoneActivity for a
 * result under requestCode, and any other user gets the url opened through
 * ScoreMallIntents.openWeb. onLoginRequired starts VipLoginActivity for a result under
 * loginRequestCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.jump.ScoreMallIntents;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class PhoneBindCallback implements ShareDialogHelper.ActionListener {
	final ClipNavigator menu;
	final ZhiyueApplication application;
	final int requestCode;
	final String url;
	final int loginRequestCode;

	PhoneBindCallback(ClipNavigator menu, ZhiyueApplication application,
			int code, String url, int loginCode) {
		this.menu = menu;
		this.application = application;
		this.requestCode = code;
		this.url = url;
		this.loginRequestCode = loginCode;
	}

	@Override
	public void onDraftClick(final Object item) {
		User u = application.getZhiyueModel().getUser();
		// With a null user, neither screen opens.
		if (u != null) {
			if (TextUtils.isEmpty(u.getPhone())) {

				// The url is not passed along, so after binding it must be read back from the
				// navigator's pendingUrl.
				VipBindPhoneActivity
						.startForResult(menu.activity, requestCode, "", "bind");

			} else {
				ScoreMallIntents.openWeb(
						menu.activity, "", url);
			}
		}
		return;
	}

	@Override
	public void onLoginRequired(final Object item) {
		// goto login, then back
		VipLoginActivity.startForResult(menu.activity,
				loginRequestCode);
	}
}

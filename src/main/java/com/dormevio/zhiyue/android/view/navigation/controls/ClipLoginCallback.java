/*
 * ClipNavigator.onClipSelected builds this for role-1 clips. onDraftClick navigates to the
 * captured clip and ignores its own argument. onLoginRejected shows a toast saying only logged-in
 * users may view, then returns the navigator's loginRequiredCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class ClipLoginCallback implements ShareDialogHelper.ActionRejectListener {
	final ClipNavigator menu;
	final ClipMeta clip;
	final boolean fromFeed;

	ClipLoginCallback(ClipNavigator menu, ClipMeta clip, boolean fromFeed) {
		this.menu = menu;
		this.clip = clip;
		this.fromFeed = fromFeed;
	}

	@Override
	public void onDraftClick(Object clip) {
		menu.gotoClip(this.clip, fromFeed);
	}

	@Override
	public int onLoginRejected(Object clip_item) {
		ToastUtils.showToast(menu.activity, "仅登录用户才可以查看");
		return menu.loginRequiredCode;
	}
}

/*
 * ClipNavigator.openClipByRole builds this for role-1 clips. onDraftClick goes through plain
 * gotoClip, so the ActionItem link data is not reapplied. onLoginRejected shows a login-only toast
 * and returns loginRequiredCode.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class ClipRoleLoginCallback implements ShareDialogHelper.ActionRejectListener {
	final ClipNavigator menu;
	final ClipMeta clip;
	final boolean fromFeed;

	ClipRoleLoginCallback(ClipNavigator menu, ClipMeta clip, boolean fromFeed) {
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

/*
 * JS API handler registered as "skillDetail". Its doJsApi matches SkillDescItem: anonymous users
 * go to login, others go to WhatICanDoActivity with their skill description. needLoginIn is not
 * overridden here.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

public class SkillDetailItem extends JsApi {

	static int typeCode = 0;

	Activity activity;

	private ZhiyueModel zhiyueModel;

	public SkillDetailItem(Activity activity) {
		super("skillDetail", typeCode);
		this.activity = activity;
		this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// do nothing
	}

	@Override
	public void doJsApi() {
		// Anonymity is checked first, so an anonymous user's description is never passed to
		// WhatICanDoActivity.
		if (zhiyueModel.getUser().isAnonymous()){
			VipLoginActivity.start(activity);
		}else{
			User user = zhiyueModel.getUser();
			WhatICanDoActivity.launch(activity,
					505, user.getSkillDesc());
		}
	}

}

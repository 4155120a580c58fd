/*
 * JS API handler registered as "skillDesc" that requires login. A signed-in user gets
 * WhatICanDoActivity with 505 and their skill description, and an anonymous user is sent to the
 * login screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

public class SkillDescItem extends JsApi {

	static int typeCode = 0;

	Activity activity;

	private ZhiyueModel zhiyueModel;

	public SkillDescItem(Activity activity) {
		super("skillDesc", typeCode);
		this.activity = activity;
		// The model is fetched once at construction, and doJsApi reads whichever user that model
		// holds when it is called.
		this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	@Override
	public boolean needLoginIn() {
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public void doJsApi() {
		if (zhiyueModel.getUser().isAnonymous()){
			VipLoginActivity.start(activity);
		}else{
			User user = zhiyueModel.getUser();
			WhatICanDoActivity.launch(activity,
					505, user.getSkillDesc());
		}

	}

}

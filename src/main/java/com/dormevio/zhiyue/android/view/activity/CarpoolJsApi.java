/*
 * Registers the "pinche" JS API at version 1; doJsApi starts CarpoolHelperActivity with the clip
 * id taken from param 0. onActivityResult is left empty, and needLoginIn is overridden to return
 * false.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.carpool.CarpoolHelperActivity;

public class CarpoolJsApi extends JsApi {
	static int apiVersion = 1;

	Activity activity;

	private ZhiyueModel zhiyueModel;

	public CarpoolJsApi(Activity activity) {
		super("pinche", apiVersion);
		this.activity = activity;
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	public String getClipId() {
		return getApiParam(0);
	}

	@Override
	public void doJsApi() {
		CarpoolHelperActivity.start(activity, getClipId());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public boolean needLoginIn() {
		return false;
	}
}

/*
 * Registers the "closePage" JS API at version 0. doJsApi finishes the activity given to the
 * constructor, except when that activity is a FixNavActivity.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

public class ClosePageJsApi extends JsApi {
	static int apiVersion = 0;

	Activity activity;

	public ClosePageJsApi(Activity activity) {
		super("closePage", apiVersion);
		this.activity = activity;
	}

	@Override
	public void doJsApi() {
		if (activity instanceof FixNavActivity) {
			/** 固定导航窗口不响应 js 关闭 */
			return;
		}
		activity.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}

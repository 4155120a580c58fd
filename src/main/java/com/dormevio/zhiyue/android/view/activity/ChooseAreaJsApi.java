/*
 * Registers the "chooseArea" JS API at version 0. doJsApi opens SquareLocationSelectActivity with
 * Activity.RESULT_OK and 0, and onActivityResult does nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

public class ChooseAreaJsApi extends JsApi {
	static int apiVersion = 0;

	Activity activity;

	public ChooseAreaJsApi(Activity activity) {
		super("chooseArea", apiVersion);
		this.activity = activity;
	}

	@Override
	public void doJsApi() {
		SquareLocationSelectActivity.start(activity, Activity.RESULT_OK, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}

/*
 * Registers the "chooseCity" JS API at version 0. doJsApi opens SelectCityDistrictActivity seeded
 * with the current city, and any result it returns is ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.selectapp.SelectCityDistrictActivity;

public class ChooseCityJsApi extends JsApi {
	static int apiVersion = 0;

	Activity activity;

	public ChooseCityJsApi(Activity activity) {
		super("chooseCity", apiVersion);
		this.activity = activity;
	}

	@Override
	public void doJsApi() {
		String city = ZhiyueApplication.getInstance().getUserSettings().getSelectedRegion();
		// When no region is stored, the app id is passed as the starting city instead, so the
		// picker always gets a value.
		if (StringUtils.isBlank(city)) {
			city = ZhiyueApplication.getInstance().getAppId();
		}
		SelectCityDistrictActivity.start(activity, city, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}

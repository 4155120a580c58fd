/*
 * Handles messages for the district activity. A message whose what is 1 removes the activity's
 * location listener from AppInitManager and then calls initApp. Any other message code is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.os.Handler;
import android.os.Message;

import com.dormevio.zhiyue.android.utils.AppInitManager;

class DistrictResultHandler extends Handler {

	final SelectCityDistrictActivity activity;

	DistrictResultHandler(SelectCityDistrictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			AppInitManager.getInstance().removeListener(activity.locationListener);
			activity.initApp();
		}
	}
}

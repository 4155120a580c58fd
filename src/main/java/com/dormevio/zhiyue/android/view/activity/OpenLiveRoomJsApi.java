/*
 * Handles the page's "openLiveRoom" call. A missing or anonymous user is sent to VipLoginActivity;
 * a signed-in user goes to the live-room setting screen for the clip id in the first parameter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.live.LiveRoomSettingActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class OpenLiveRoomJsApi extends JsApi {

	static int apiVersion = 1;

	Activity activity;

	public OpenLiveRoomJsApi(Activity activity) {
		super("openLiveRoom", apiVersion);
		this.activity = activity;
	}

	public String getClipId() {
		return getApiParam(0);
	}

	@Override
	public void doJsApi() {
		Logger.debug("OpenLiveRoomJsApi", "doJsApi");
		ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// The user check runs here as well as through needLoginIn, so doJsApi itself never opens
		// the room for an anonymous user.
		if (zhiyueModel.getUser() == null || zhiyueModel.getUser().isAnonymous()) {
			VipLoginActivity.start(activity);
		} else {
			LiveRoomSettingActivity.initWithClipID(activity, getClipId());
		}
	}

	@Override
	public boolean needLoginIn() {
		return true;
	}
}

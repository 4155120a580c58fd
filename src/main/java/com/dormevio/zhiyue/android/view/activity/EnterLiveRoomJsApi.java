/*
 * Handles the enterLiveRoom script call. A signed-in user is sent to the live room setup screen; a
 * missing or anonymous user is sent to the login screen instead.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.live.LiveRoomSettingActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class EnterLiveRoomJsApi extends JsApi {
	static int apiVersion = 2;
	Activity activity;


	public EnterLiveRoomJsApi( Activity activity) {
		super("enterLiveRoom", apiVersion);
		this.activity = activity;
	}


	public  String getRoomId(){
		return this.getApiParam(0);
	}

	public  String getRoomName(){
		return this.getApiParam(1);
	}

	@Override
	public void doJsApi() {
		Logger.debug("EnterLiveRoomJsApi", "doJsApi");
		ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// The user is checked for null first, so isAnonymous() is never called on null.
		if(zhiyueModel.getUser()==null || zhiyueModel.getUser().isAnonymous()) {
			VipLoginActivity.start(activity);
		}else{
			// Name is passed before id, the reverse of the parameter order: id is parameter 0 and
			// name is parameter 1.
			LiveRoomSettingActivity.intWithRoomName(activity,getRoomName(), getRoomId());
		}


	}

	@Override
	public boolean needLoginIn(){
		return true;
	}

}

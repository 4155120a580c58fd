/*
 * Logs in as a StartupTask by overriding requestStartup. When the token has content, it calls
 * flashLogin with the token, device id, device token and the optional openId, targetId, unionId
 * and extraInfo. Otherwise it calls login with the user name, password and app id.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class LoginTask extends StartupTask {

	final String token;
	final String userName;
	final String password;
	String openId, targetId,unionId;
	String extraInfo;

	public LoginTask(ZhiyueApplication app, String userId, String password) {
		super(app);
		this.userName = userId;
		this.password = password;
		this.token = "";
	}

	/**
	 * openId, targetId, unionId and extraInfo stay null with this constructor and reach flashLogin
	 * as null.
	 */
	public LoginTask(ZhiyueApplication app, String token) {
		super(app);
		this.token = token;
		this.password = "";
		this.userName = "";

	}
	public LoginTask(ZhiyueApplication app, String token,String openId, String targetId,String unionId,String extraInfo) {
		super(app);
		this.token = token;
		this.openId = openId;
		this.targetId = targetId;
		this.unionId=unionId;
		this.extraInfo=extraInfo;
		this.password = "";
		this.userName = "";

	}

	@Override
	protected AppStartup requestStartup() throws Exception {
		if (StringUtils.hasContent(token))
			return app.getZhiyueModel().flashLogin(token, "", app.getCurrentDeviceId(), app.getDeviceToken(),openId,targetId,unionId,extraInfo);
		else
			return app.getZhiyueModel().login(userName, password, app.getAppId(), app.getCurrentDeviceId(),
					app.getDeviceToken());
	}

}

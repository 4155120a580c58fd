package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;

/**
 * The signed-in user, with the corporate profile loaded for the owner.
 */
public class UserManager {

	User user;
	VoCorporateProfile corporateProfile;
	/** The code WeChat hands back after the user allowed the sign-in. */
	String weiXinToken;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getUserId() {
		return user == null ? null : user.getId();
	}

	public VoCorporateProfile getCorporateProfile() {
		return corporateProfile;
	}

	public void setCorporateProfile(VoCorporateProfile corporateProfile) {
		this.corporateProfile = corporateProfile;
	}

	/**
	 * The columns the user runs; null without a user.
	 */
	public List<ClipMeta> getFunctions() {
		return user == null ? null : user.getFunctions();
	}

	public String getWeiXinToken() {
		return weiXinToken;
	}

	public void setWeiXinToken(String weiXinToken) {
		this.weiXinToken = weiXinToken;
	}
}

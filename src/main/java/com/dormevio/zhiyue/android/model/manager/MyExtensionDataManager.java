/*
 * Builds the user's coupon and member-card managers once and hands them out, so every caller
 * shares the same instances and whatever they hold. Only the coupon manager gets a
 * UserExtensionProvider, built over the system managers and the API client.
 */
package com.dormevio.zhiyue.android.model.manager;

import com.dormevio.zhiyue.android.api.css.UserExtensionProvider;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;

/**
 * The user's own extension data: coupons and member cards.
 */
public class MyExtensionDataManager {

	final MyCouponManager myCouponManager;
	final MyMemberCardManager myMemberCardManager;

	public MyExtensionDataManager(SystemManagers systemManagers, ZhiyueApiClient zhiyueApi) {
		myCouponManager = new MyCouponManager(new UserExtensionProvider(systemManagers, zhiyueApi), zhiyueApi);
		myMemberCardManager = new MyMemberCardManager(zhiyueApi);
	}

	public MyCouponManager getMyCouponManager() {
		return myCouponManager;
	}

	public MyMemberCardManager getMyMemberCardManager() {
		return myMemberCardManager;
	}
}

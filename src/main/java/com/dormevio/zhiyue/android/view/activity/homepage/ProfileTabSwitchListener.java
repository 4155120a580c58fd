/*
 * Reacts to the adapter's action request by switching the profile to the shop tab: it sets tab 3,
 * reloads that tab as a refresh, and loads the user's shop info.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

class ProfileTabSwitchListener implements HomePageFeedAdapter.AdapterListener {

	final PersonalHomePageController controller;
	final String userId;

	ProfileTabSwitchListener(PersonalHomePageController controller, String userId) {
		this.controller = controller;
		this.userId = userId;
	}

	@Override
	public void onActionRequested() {
		//切换到店铺标签
		controller.currentTab = 3;
		controller.loadTabData(3, true);
		controller.loadUserShop(userId);
	}
}
